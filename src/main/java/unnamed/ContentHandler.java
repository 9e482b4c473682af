package unnamed;

/**
 * Members are implemented elsewhere; this type only names them.
 */
public interface ContentHandler {
    String getKey();

    Object resolve(rp2 scope);

    HandleResult handle(AppDatabase schema, Object receiver);

    void apply(Operation operation, Object value);
}
