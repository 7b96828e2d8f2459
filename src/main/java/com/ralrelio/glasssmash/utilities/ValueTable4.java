package com.ralrelio.glasssmash.utilities;

/**
 * Four values in one entry. It keeps Object's identity equals and hashCode, so an entry stays
 * findable in a HashSet after setV1 changes it.
 */
public class ValueTable4<A, B, C, D> {
    private A v1;
    private final B v2;
    private final C v3;
    private final D v4;

    public ValueTable4(A v1, B v2, C v3, D v4) {
        this.v1 = v1;
        this.v2 = v2;
        this.v3 = v3;
        this.v4 = v4;
    }

    public A getV1() {
        return v1;
    }

    public void setV1(A v1) {
        this.v1 = v1;
    }

    public B getV2() {
        return v2;
    }

    public C getV3() {
        return v3;
    }

    public D getV4() {
        return v4;
    }
}
