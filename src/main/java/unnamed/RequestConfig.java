/*
 * Immutable pair of an optional default-request lambda and an optional URL length limit, compared
 * by value. Either field may be null: equals compares nulls safely, a null hashes as 0, and
 * toString prints "null".
 */
package unnamed;

public final class RequestConfig {
   public final Lambda1 defaultRequest;
   public final Integer urlLengthLimit;

   public RequestConfig(Lambda1 defaultRequest, Integer urlLengthLimit) {
      this.defaultRequest = defaultRequest;
      this.urlLengthLimit = urlLengthLimit;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (!(other instanceof RequestConfig)) {
            return false;
         }

         RequestConfig that = (RequestConfig) other;
         if (!Intrinsics.areEqual(this.defaultRequest, that.defaultRequest)) {
            return false;
         }

         if (!Intrinsics.areEqual(this.urlLengthLimit, that.urlLengthLimit)) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final int hashCode() {
      Lambda1 defaultRequest = this.defaultRequest;
      // Example: a null lambda and a limit of 2000 give 0 * 31 + 2000 = 2000.
      int result = (defaultRequest == null ? 0 : defaultRequest.hashCode()) * 31;
      Integer urlLengthLimit = this.urlLengthLimit;
      return result + (urlLengthLimit != null ? urlLengthLimit.hashCode() : 0);
   }

   @Override
   public final String toString() {
      StringBuilder builder = new StringBuilder();
      // The text starts with "Request(" rather than the class name, e.g.
      // "Request(defaultRequest=null, urlLengthLimit=2000)".
      builder.append("Request(defaultRequest=");
      builder.append(this.defaultRequest);
      builder.append(", urlLengthLimit=");
      builder.append(this.urlLengthLimit);
      builder.append(')');
      return builder.toString();
   }
}
