/*
 * One Function1 class serves several unrelated callbacks, and stepIndex decides how the three
 * captured objects and the argument are cast and used. Step 0 coerces an animated value, 3
 * configures an HTTP request, 4 writes a whole ByteBuffer to a channel, 5 draws through a borrowed
 * draw context, 6 runs read observers, and 7 and 8 register effects that return a DisposeLambda.
 * Any other index, including 1 and 2, reports an error and drains a queue. Every throwable is
 * passed on unwrapped through rethrow.
 */
package unnamed;

import android.content.Intent;
import android.net.Uri;

import com.norteren.doevstream.core.database.entity.WatchHistoryEntity;
import com.norteren.doevstream.core.ui.model.ContentItem;

import java.nio.ByteBuffer;
import java.nio.channels.WritableByteChannel;
import java.util.ArrayList;
import java.util.List;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

// Holds three captured values and runs the function selected by stepIndex.
public final class StepLambda implements Function1 {
  public final byte stepIndex;

  public final Object firstCapture;
  public final Object secondCapture;
  public final Object thirdCapture;

  /**
   * This constructor always builds a step-6 instance, and the boolean does not affect stepIndex.
   */
  public StepLambda(MutableState firstCapture, ArrayList secondCapture, List thirdCapture, boolean flag) {
    this.stepIndex = 6;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.thirdCapture = thirdCapture;
  }

  public StepLambda(Object firstCapture, Object secondCapture, Object thirdCapture, byte stepIndex) {
    this.stepIndex = stepIndex;
    this.firstCapture = firstCapture;
    this.secondCapture = secondCapture;
    this.thirdCapture = thirdCapture;
  }

  @Override
  public final Object invoke(Object arg) {
    // The catch sends checked exceptions, such as an IOException from a channel write, through
    // rethrow so that invoke can throw them without declaring them.
    try {
      byte step = stepIndex;

      UnitResult unit = UnitResult.INSTANCE;

      switch (step) {
        case 0: {
          AnimatableState animatable = (AnimatableState) firstCapture;
          RequestState requestState = (RequestState) secondCapture;
          BooleanHolder changed = (BooleanHolder) thirdCapture;
          PhaseState phase = (PhaseState) arg;

          // The phase is synced first, then its value is coerced. Only when coercion changes the
          // value are both states updated, the phase cancelled and the flag set.
          AnimationSupport.sync(phase, animatable.state);

          ValueState current = phase.value;
          Object v = animatable.coerce(current.getValue());
          if (!Equality.areEqual(v, current.getValue())) {
            animatable.state.current.setValue(v);
            requestState.current.setValue(v);
            phase.cancel();
            changed.value = true;
          }

          return unit;
        }

        case 3: {
          String token = (String) firstCapture;
          ClientPlugin plugin = (ClientPlugin) secondCapture;
          Function1 configure = (Function1) thirdCapture;
          RequestBuilder request = (RequestBuilder) arg;

          UrlBuilder url = request.url;
          // The bearer header is added first, then the plugin's optional block runs, then the
          // caller's configure block, so the length check below sees the final URL.
          HeaderUtils.header(request, "Authorization", "Bearer ".concat(token));

          Function1 block = plugin.requestBlock;
          if (block != null) {
            block.invoke(request);
          }

          configure.invoke(request);

          Integer maxUrlLength = plugin.config.urlConfig.maxUrlLength;
          if (maxUrlLength != null) {
            String urlString = url.toString();
            int len = urlString.length();
            // For example, with a limit of 2048 a 2050-character URL throws IllegalStateException
            // with both numbers in the message; a null limit skips the check.
            if (len > maxUrlLength) {
              String detailsMessage =
                  "Your URL length exceeds the limit of " + maxUrlLength + " characters (" + len + "). Url: " + UrlTools.describe(url.build());
              throw new IllegalStateException(detailsMessage.toString());
            }
          }

          return unit;
        }

        case 4: {
          ChannelLock lock = (ChannelLock) firstCapture;
          Counter counter = (Counter) secondCapture;
          WritableByteChannel actualChannel = (WritableByteChannel) thirdCapture;
          ByteBuffer b = (ByteBuffer) arg;

          // The inner loop stops when a write returns 0 or the buffer is empty, and the outer loop
          // retries until no bytes remain. With a lock, it is held for one burst at a time, and
          // the counter keeps the last write's byte count.
          while (b.hasRemaining()) {
            if (lock != null) {
              lock.lock();
              try {
                do {
                  counter.value = actualChannel.write(b);
                } while (b.hasRemaining() && counter.value > 0);
              } finally {
                lock.unlock();
              }
            } else {
              do {
                counter.value = actualChannel.write(b);
              } while (b.hasRemaining() && counter.value > 0);
            }
          }
          return unit;
        }

        case 5: {
          LayoutDrawScope drawHost = (LayoutDrawScope) firstCapture;
          CanvasDrawScope scope = drawHost.drawScope;
          DrawNode drawNode = (DrawNode) secondCapture;
          Function1 block = (Function1) thirdCapture;
          DrawSource source = (DrawSource) arg;

          // The previous draw node is restored in the outer finally, even if saving or swapping
          // the context fails.
          DrawNode previousNode = drawHost.drawNode;
          drawHost.drawNode = drawNode;

          DensityConverter density;
          Direction direction;
          DrawCanvas canvas;
          long size;
          DrawLayer layer;
          DensityConverter previousDensity;
          Direction previousDirection;
          DrawCanvas previousCanvas;
          long previousSize;
          DrawLayer previousLayer;
          try {
            // Save the current context values
            density = source.getDrawContext().getDensity();
            direction = source.getDrawContext().getDirection();
            canvas = source.getDrawContext().getCanvas();
            size = source.getDrawContext().getSize();
            layer = (DrawLayer) source.getDrawContext().layer;
            previousDensity = scope.drawContext.getDensity();
            previousDirection = scope.drawContext.getDirection();
            previousCanvas = scope.drawContext.getCanvas();
            previousSize = scope.drawContext.getSize();
            previousLayer = (DrawLayer) scope.drawContext.layer;

            // Point the scope at the source's context
            {
              DrawContext context = scope.drawContext;

              context.setDensity(density);
              context.setDirection(direction);
              context.setCanvas(canvas);
              context.setSize(size);
              context.layer = layer;
            }

            // The canvas is saved before the block and restored in the finally, so canvas state
            // changes made by the block end when it returns or throws.
            canvas.save();

            try {
              block.invoke(drawHost);
            } finally {
              // Put the previous context values back
              canvas.restore();

              {
                DrawContext context = scope.drawContext;

                context.setDensity(previousDensity);
                context.setDirection(previousDirection);
                context.setCanvas(previousCanvas);
                context.setSize(previousSize);
                context.layer = previousLayer;
              }
            }
          } finally {
            drawHost.drawNode = previousNode;
          }

          return unit;
        }

        case 6: {
          State layoutModifierUsages = (MutableState) firstCapture;
          ArrayList listeners = (ArrayList) secondCapture;
          List modifiers = (List) thirdCapture;

          ObserverScope it = (ObserverScope) arg;
          // The active flag is true only while both lists observe the scope: listeners first, then
          // modifiers.
          it.active = true;
          {
            int size = listeners.size();
            for (int index = 0; index < size; index++) {
              Object obj = listeners.get(index);
              ((ReadListener) obj).observe(it);
            }
          }
          {
            int size = modifiers.size();
            for (int index = 0; index < size; index++) {
              Object obj = modifiers.get(index);
              ((ReadListener) obj).observe(it);
            }
          }
          it.active = false;

          layoutModifierUsages.getValue();
          return unit;
        }

        case 7: {
          LifecycleHost lifecycleHost = (LifecycleHost) firstCapture;
          EventOwner owner = (EventOwner) secondCapture;
          Function1 callback = (Function1) thirdCapture;

          EffectScope effectScope = (EffectScope) arg;
          // The same ValueRef goes to both the observer and the returned DisposeLambda (kind 1),
          // so both share one reference.
          ValueRef valueRef = new ValueRef();
          LifecycleCallbackObserver observer = new LifecycleCallbackObserver(owner, valueRef, callback);

          lifecycleHost.getLifecycle().addObserver(observer);
          return new DisposeLambda(lifecycleHost, observer, valueRef, (byte) 1);
        }

        case 8: {
          RegistryHolder registry = (RegistryHolder) firstCapture;
          Object key = secondCapture;
          ValueProvider provider = (ValueProvider) thirdCapture;

          EffectScope effectScope = (EffectScope) arg;

          EntryMap map = registry.entries;

          // A key already in the map is an error; failWithMessage builds its message from the key
          // and the two text pieces, and null is returned only if that call comes back.
          if (map.containsKey(key)) {
            ErrorHelper.failWithMessage(key, " was used multiple times ", "Key ");
            return null;
          }

          // The key is removed from the pending set before the provider is registered, so it is
          // not in both.
          registry.pending.remove(key);
          map.put(key, provider);
          return new DisposeLambda(registry, key, provider, (byte) 2);
        }

        default: {
          ErrorCallback onError = (ErrorCallback) firstCapture;
          QueueOwner owner = (QueueOwner) secondCapture;
          ElementHandler elementHandler = (ElementHandler) thirdCapture;

          Throwable error = (Throwable) arg;

          // The error callback runs first, then the queue is closed with the error, then the
          // remaining elements are drained.
          onError.invoke(error);

          BufferedQueue queue = (BufferedQueue) owner.queue;

          queue.close(error, false);

          // Hand every element still queued to the handler
          while (true) {
            // Draining stops at the first null from valueOrNull, that is, when tryReceive has
            // nothing to hand back.
            Object element = ReceiveResults.valueOrNull(queue.tryReceive());
            if (element == null)
              break;
            elementHandler.invoke(element, error);
          }

          return unit;
        }
      }
    } catch (Throwable t) {
      throw rethrow(t);
    }
  }

  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
  }
}
