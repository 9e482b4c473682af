/*
 * Content node that hands its slot key and content factory to the base class and always reports
 * the shared empty key-set provider.
 */
package unnamed;

public final class ContentSubcomposeNode extends ContentNodeBase {
  public ContentSubcomposeNode(SlotKey slotId, ContentFactory content) {
    super(slotId, content);
    // getClass() only forces a NullPointerException for null arguments, after the super call has
    // already run.
    slotId.getClass();
    content.getClass();
  }

  @Override
  public final KeySetProvider getKeySetProvider() {
    return EmptyKeySetProvider.INSTANCE;
  }
}
