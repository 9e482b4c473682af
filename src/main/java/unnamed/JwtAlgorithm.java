/*
 * Enumerates three JWT signing algorithm identifiers: RS256, ES256 and HS256.
 */
package unnamed;

public enum JwtAlgorithm {
    RS256,
    ES256,
    HS256;

    JwtAlgorithm() {
    }
}
