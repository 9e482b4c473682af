package unnamed;

public abstract class CodecHolder {
    /**
     * Built once during class initialisation and shared through this static field.
     */
    public static final KeyTemplate keyTemplate;
    
    static {
        ByteConfig config = new ByteConfig(((byte) 9));
        keyTemplate = new KeyTemplate(config, ((byte) 0));
    }
}
