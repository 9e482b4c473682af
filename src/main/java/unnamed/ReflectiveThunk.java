/*
 * Picks a no-argument body by the byte code. Code 0 calls a list source's supplier. Code 1
 * collects the annotations of a reflected parameter. Code 2 resolves a type. Code 3 wraps a
 * projection again. Code 4 sends a chained request. Any other code reads a deferred value. The one
 * value field is cast to whatever type the chosen branch expects.
 */
package unnamed;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.lang.reflect.Executable;
import java.lang.reflect.Member;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.List;

public final class ReflectiveThunk implements Callback {
   public final byte code;
   public final Object value;

   public ReflectiveThunk(Object value, byte code) {
      this.code = code;
      this.value = value;
   }

   @Override
   public final Object invoke() {
      byte code = this.code;
      List result = null;
      Object value = this.value;
      switch(code) {
      case 0: {
         Callback supplier = ((LazyListSource)value).supplier;
         // A list source with no supplier yields null rather than a list.
         return supplier != null ? (List)supplier.invoke() : result;
      }
      case 1: {
         ParameterInfo parameter = (ParameterInfo)value;
         Member member = parameter.getOwner().getParameter().getMember();
         ParamLocator locator;
         if (member instanceof Method) {
            // Instance methods are rejected with a warning and a null result. Static methods keep
            // the parameter index unchanged.
            if (!Modifier.isStatic(((Method)member).getModifiers())) {
               SerializationUtil.warnUnsupported(member, "Only static methods are supported for now: ");
               return result;
            }

            locator = new ParamLocator(parameter.getIndex(), (Executable)member);
         } else {
            if (!(member instanceof Constructor)) {
               // An owner that is neither a method nor a constructor is logged and gives null.
               ErrorLogger.error(member, "Unsupported parameter owner: ");
               return result;
            }

            Constructor constructor = (Constructor)member;
            Class declaringClass = constructor.getDeclaringClass();
            boolean isKotlin = ReflectionAccess.factory.kotlinClassOf(declaringClass).isKotlinClass();
            // Shift the index where the annotation array does not line up with the declared parameters
            int shift = 0;
            String property;
            // For a Kotlin class, when java.version starts with "1.", the index moves down one, so
            // parameter index 2 reads annotation slot 1.
            if (isKotlin && (property = System.getProperty("java.version")) != null
                    && StringsCompat.startsWith(property, "1.", false)) {
               shift = -1;
            } else if (constructor.getDeclaringClass().isEnum()) {
               // For enum constructors the shift is the annotation count minus the parameter type
               // count plus 2; with 3 of each the shift is 2, so index 0 reads slot 2.
               shift = constructor.getParameterAnnotations().length - constructor.getParameterTypes().length + 2;
            }

            locator = new ParamLocator(parameter.getIndex() + shift, (Executable)member);
         }

         int index = locator.index;
         Executable executable = (Executable)locator.executable;
         List annotationList;
         if (executable instanceof Method) {
            // If the shifted index falls outside the annotation array, this line throws
            // ArrayIndexOutOfBoundsException.
            Annotation[] annotations = ((Method)executable).getParameterAnnotations()[index];
            annotationList = ArrayLists.toList(annotations);
         } else if (executable instanceof Constructor) {
            Annotation[] annotations = ((Constructor)executable).getParameterAnnotations()[index];
            annotationList = ArrayLists.toList(annotations);
         } else {
            annotationList = EmptyItems.INSTANCE;
         }

         // The collected annotations are returned wrapped as a read-only list.
         result = ReadOnlyLists.wrap(annotationList);
         return result;
      }
      case 2:
         return ParsingUtilsKt.resolve((TypeModel)((TypeHolder)value).type);
      case 3: {
         Projection projection = ((ProjectionWrapper)value).value;
         // Returns a new wrapper around the same projection, not the original wrapper object.
         return new ProjectionWrapper(projection);
      }
      case 4: {
         ChainedRequest request = (ChainedRequest)value;
         // The request's source is prepared first, and the request is made with the prepared
         // result.
         return request.request(ParcelWriter.prepare(request.source, null, 3));
      }
      default:
         return ((DeferredValue)value).getValue();
      }
   }
}
