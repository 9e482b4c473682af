package unnamed;

public final class NumericLiteralExpr extends LiteralExpression {
    public final byte kind;

    public NumericLiteralExpr(boolean value) {
        super(value);
        this.kind = (byte) 0;
    }

    public NumericLiteralExpr(Object obj) {
        super(obj);
        this.kind = (byte) 0;
    }

    public NumericLiteralExpr(double d) {
        super(Double.valueOf(d));
        this.kind = (byte) 1;
    }

    public NumericLiteralExpr(float f) {
        super(Float.valueOf(f));
        this.kind = (byte) 2;
    }

    @Override // unnamed.LiteralExpression
    public final TypeRef calculateType(TypeContext typeContext) {
        // kind 0 gives BOOLEAN, 1 gives DOUBLE and any other value gives FLOAT. Each is fetched
        // from the context's type factory after getClass null checks.
        switch (this.kind) {
            case 0:
                typeContext.getClass();
                TypeFactory typeFactory = typeContext.getTypeFactory();
                typeFactory.getClass();
                return typeFactory.primitive(PrimitiveKind.BOOLEAN);
            case 1:
                typeContext.getClass();
                TypeFactory typeFactory2 = typeContext.getTypeFactory();
                typeFactory2.getClass();
                return typeFactory2.primitive(PrimitiveKind.DOUBLE);
            default:
                typeContext.getClass();
                TypeFactory typeFactory3 = typeContext.getTypeFactory();
                typeFactory3.getClass();
                return typeFactory3.primitive(PrimitiveKind.FLOAT);
        }
    }

    @Override
    public String toString() {
        switch (this.kind) {
            case 1:
                return ((Number) this.value).doubleValue() + ".toDouble()";
            case 2:
                return ((Number) this.value).floatValue() + ".toFloat()";
            default:
                return super.toString();
        }
    }
}
