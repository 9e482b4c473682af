/*
 * Holds the context, auth type and request settings for an authenticated API call as one immutable
 * value, compared field by field. The static copy method builds a changed instance and keeps the
 * auth type from the source.
 */
package unnamed;

public final class AuthenticatedApiConfig {
	public final ApiContext context;
	public final AuthType auth;
    public final RequestConfig request;

    public AuthenticatedApiConfig(final ApiContext context, final AuthType auth, final RequestConfig request) {
		this.context = context;
        this.auth = auth;
		this.request = request;
	}

	/**
	 * Each bit of mask chooses whether to ignore an argument and keep the source's field. Bit 1
	 * keeps config.context and bit 4 keeps config.request, and auth is copied in every case. For
	 * example, mask 5 returns a copy equal to config, and mask 0 uses both arguments.
	 */
	public static AuthenticatedApiConfig copy(AuthenticatedApiConfig config, ApiContext context, RequestConfig request, int mask) {
		if ((mask & 1) != 0) {
			context = config.context;
		}
		AuthType auth = config.auth;
		if ((mask & 4) != 0) {
			request = config.request;
		}
		return new AuthenticatedApiConfig(context, auth, request);
	}

	@Override
	public final boolean equals(final Object other) {
		if (this == other) {
			return true;
		}
		if (!(other instanceof AuthenticatedApiConfig)) {
			return false;
		}
		AuthenticatedApiConfig config = (AuthenticatedApiConfig) other;
		return this.context.equals(config.context) && this.auth.equals(config.auth) && this.request.equals(config.request);
	}

	@Override
	public final int hashCode() {
		// Combines the same three fields that equals compares, so equal configs give equal hashes.
		int h = this.context.hashCode();
		h = h * 31 + this.auth.hashCode();
		h = h * 31 + this.request.hashCode();
		return h;
	}

	@Override
	public final String toString() {
		return "AuthenticatedApiConfig(context=" + this.context +  ", auth=" + auth + ", request=" + this.request + ")";
	}
}
