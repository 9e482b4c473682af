/*
 * Declares extension fields in the style of protocol buffers once, when the class loads, by
 * pairing the default instance of each extended message with a field number, a field type and a
 * value class through ExtensionFactory. Singular extensions carry a default value: 0, false, or
 * the default instance of the message. Field numbers are unique only within one extended message,
 * so 100, 101 and 102 recur across messages.
 */
package unnamed;

public abstract class Extensions {
   public static final ExtensionField secondIntExtension;
   public static final ExtensionField thirdMessageExtension;
   public static final ExtensionField sixthIntExtension;
   public static final ExtensionField boolExtension;
   public static final ExtensionField enumListExtension;
   public static final ExtensionField fourthIntExtension;
   public static final ExtensionField intExtension;
   public static final ExtensionField secondMessageExtension;
   public static final ExtensionField thirdIntExtension;
   public static final ExtensionField secondEnumListExtension;
   public static final ExtensionField fifthIntExtension;
   public static final ExtensionField firstMessageExtension;

   static {
      // All fields are assigned only in this static block, and the first access to any of them
      // triggers it.
      OuterMessage outer = OuterMessage.DEFAULT_INSTANCE;
      StreamRequest request = StreamRequest.DEFAULT_INSTANCE;
      MessageProtoType message = ProtoType.MESSAGE;
      // Message extensions pass the default instance as both the second and third argument,
      // whereas scalar extensions pass null as the third.
      firstMessageExtension = ExtensionFactory.singular(outer, request, request, 100, message, StreamRequest.class);
      ParentMessage parent = ParentMessage.DEFAULT_INSTANCE;
      secondMessageExtension = ExtensionFactory.singular(parent, request, request, 100, message, StreamRequest.class);
      // A single boxed zero is shared as the default of every int extension.
      Integer zero = 0;
      ProtoType int32 = ProtoType.INT32;
      intExtension = ExtensionFactory.singular(parent, zero, null, 101, int32, Integer.class);
      DetailMessage detail = DetailMessage.DEFAULT_INSTANCE;
      OptionMessage option = OptionMessage.DEFAULT_INSTANCE;
      thirdMessageExtension = ExtensionFactory.singular(detail, option, option, 100, message, OptionMessage.class);
      secondIntExtension = ExtensionFactory.singular(detail, zero, null, 101, int32, Integer.class);
      boolExtension = ExtensionFactory.singular(FlagMessage.DEFAULT_INSTANCE, Boolean.FALSE, null, 101, ProtoType.BOOL, Boolean.class);
      GroupMessage group = GroupMessage.DEFAULT_INSTANCE;
      thirdIntExtension = ExtensionFactory.singular(group, zero, null, 101, int32, Integer.class);
      // Repeated extensions take no default value. This one holds DetailMessage entries under
      // field 102 of GroupMessage.
      enumListExtension = ExtensionFactory.repeated(group, detail, 102, message, DetailMessage.class);
      fourthIntExtension = ExtensionFactory.singular(group, zero, null, 103, int32, Integer.class);
      // With this, GroupMessage carries extensions 101 through 104, and field numbers must stay
      // distinct within it.
      fifthIntExtension = ExtensionFactory.singular(group, zero, null, 104, int32, Integer.class);
      ListMessage list = ListMessage.DEFAULT_INSTANCE;
      sixthIntExtension = ExtensionFactory.singular(list, zero, null, 101, int32, Integer.class);
      // ListMessage mirrors GroupMessage's numbering: an int at 101 and a repeated DetailMessage
      // at 102.
      secondEnumListExtension = ExtensionFactory.repeated(list, detail, 102, message, DetailMessage.class);
   }
}
