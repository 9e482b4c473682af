package unnamed;

public final class AddonSearchStateCallback implements Callback {
    public final byte tag;
    
    public final AddonSearchState state;
    
    public AddonSearchStateCallback(AddonSearchState state, byte tag) {
        super();
        this.tag = tag;
        
        this.state = state;
    }
    
    @Override
    public final Object invoke() {
        Object value;
        // A null state gives defaults: empty query, disabled, null filter and language "en". A
        // null query or language also falls back.
        switch (this.tag) {
            case 0: {
                String query;
                value = ContinuationUtils.stateOf(this.state != null && (query = this.state.query) != null ? query : "");
                return value;
            }
            case 1: {
                value = ContinuationUtils.stateOf(this.state != null ? this.state.enabled : false);
                return value;
            }
            case 2: {
                value = ContinuationUtils.stateOf(this.state != null ? this.state.filter : null);
                return value;
            }
            // Every tag above 2 yields the language.
            default: {
                String language;
                value = ContinuationUtils.stateOf(this.state != null && (language = this.state.language) != null ? language : "en");
                return value;
            }
        }
    }
}
