package unnamed;

public final class ContinuationState2 extends Continuation2 {
   public SourceHandle source;
   public Lambda1 callback;
   public boolean forced;
   public boolean option;
   public Object result;
   public int label;

   public ContinuationState2(Resumable completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Setting the sign bit marks a resumed call, so collectFlow continues from label instead of
      // starting over.
      this.label |= Integer.MIN_VALUE;
      return LazyDiffer.collectFlow(this, null, null, false, false);
   }
}
