/*
 * Serves several unrelated roles, chosen by the constructor, which also sets the colorClass kind.
 * Its two untyped slots mean different things per role: a holder-to-record map plus an old-holder
 * array for RecyclerView layout tracking, text that grows into a pooled StringBuilder, a value
 * tied to its creating thread, a per-class serializer cache, or a work processor and its executor.
 * Each method casts the slots to the types its role expects, so calling it on a holder built for
 * another role throws ClassCastException. Only toString reads colorClass.
 */
package unnamed;

import android.os.Looper;
import android.view.Choreographer;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.work.impl.WorkDatabase_Impl;

import java.util.ArrayList;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class MultiTypeHolder implements ServiceResolver, CancellableTask {
   /**
    * Kind tag set by every constructor; in toString, 10 selects the text form.
    */
   public final byte colorClass;
   /**
    * First slot: for example the IndexedArrayMap of records, the String being built, or the
    * thread-bound value.
    */
   public Object mText;
   /**
    * Second slot: for example the LongKeyArray of old holders, a borrowed StringBuilder, the owner
    * Thread or the serializer ConcurrentHashMap.
    */
   public Object mExtra;

   public MultiTypeHolder(byte colorClass) {
      this.colorClass = colorClass;
      // Kind 11 creates the layout-tracking pair; any other kind captures the current thread's
      // Choreographer and Looper, and Looper.myLooper() is null on a thread without a looper.
      switch (colorClass) {
         case 11:
            mText = new IndexedArrayMap(0);
            mExtra = new LongKeyArray(null);
            return;
         default:
            mText = Choreographer.getInstance();
            mExtra = Looper.myLooper();
            return;
      }
   }

   public MultiTypeHolder(Object first, Object second, byte colorClass) {
      this.colorClass = colorClass;
      mText = first;
      mExtra = second;
   }

   /**
    * Kind 9 binds the value to the creating thread, which isOwnerThread and getData check later.
    */
   public MultiTypeHolder(Object value) {
      this.colorClass = 9;
      this.mText = value;
      this.mExtra = Thread.currentThread();
   }

   public MultiTypeHolder(WorkDatabase_Impl database) {
      this.colorClass = 0;
      this.mText = database;
      this.mExtra = new InsertAdapter(database, (byte) 3);
   }

   public MultiTypeHolder(String tableName, Set columnNames) {
      this.colorClass = 4;
      this.mText = tableName;
      this.mExtra = columnNames;
   }

   public MultiTypeHolder(WorkProcessor processor, TaskExecutorQueue executor) {
      this.colorClass = 12;
      this.mText = processor;
      this.mExtra = executor;
   }

   /**
    * Kind 3: the lambda makes providers on demand, and the map caches them per Java class for
    * resolve.
    */
   public MultiTypeHolder(Lambda1 getRenderers) {
      this.colorClass = 3;
      this.mText = getRenderers;
      this.mExtra = new ConcurrentHashMap<>();
   }

   /**
    * Leaves both slots null, which the text methods treat as empty text.
    */
   public MultiTypeHolder(byte colorClass, boolean flag) {
      this.colorClass = colorClass;
   }

   /**
    * Takes records out of the shared pool until it returns null, so the pool ends empty and the
    * taken records are dropped.
    */
   public static void drainRecordPool() {
      while (ViewInfoRecord.pool.acquire() != null) {}
   }

   /**
    * Needs the kind 12 constructor: queues a BoundRunnable carrying this holder, the token and the
    * extras on the executor in mExtra.
    */
   public void startWork(WorkToken token, WorkExtras extras) {
      ((TaskExecutorQueue) mExtra).execute(new BoundRunnable(this, token, extras, (byte) 14));
   }

   /**
    * Queues a StopWorkTask for the processor in mText with the given stop reason and false as its
    * flag.
    */
   public void stopWork(WorkToken token, int stopReason) {
      ((TaskExecutorQueue) mExtra).execute(new StopWorkTask((WorkProcessor) mText, token, false, stopReason));
   }

   /**
    * Turns a pending builder back into a plain string and returns the builder to the shared pool.
    * Example: append("ab") then append('c') leaves a builder holding "abc"; value() returns "abc"
    * and leaves mText = "abc", mExtra = null. With nothing appended it returns "".
    */
   public String value() {
      StringBuilder builder = (StringBuilder) this.mExtra;
      if (builder != null) {
         this.mText = builder.toString();
         SharedStringBuilders.releaseBuilder((StringBuilder) this.mExtra);
         this.mExtra = null;
         return (String) this.mText;
      }
      String text = (String) this.mText;
      if (text != null) {
         return text;
      }
      return "";
   }

   /**
    * Sets flag 2 and stores info as the pre-layout position; the record comes from the pool on
    * first use for this holder.
    */
   public void voteForRecording(RecyclerView.ViewHolder holder, HolderPosition info) {
      IndexedArrayMap map = (IndexedArrayMap) this.mText;
      ViewInfoRecord record = (ViewInfoRecord) map.get(holder);
      if (record == null) {
         record = ViewInfoRecord.obtain();
         map.put(holder, record);
      }
      record.flags |= 2;
      record.preInfo = info;
   }

   /**
    * Builds the handle by passing mExtra to the factory in mText.
    */
   @Override
   public TaskHandle apply() {
      return ((TaskFactory) mText).create(mExtra);
   }

   /**
    * Every request is accepted, isReady always answers true, and cancel does nothing.
    */
   @Override
   public boolean accepts(TaskRequest request) {
      return true;
   }

   @Override
   public boolean isReady() {
      return true;
   }

   @Override
   public void cancel() {
   }

   /**
    * Stores the holder under its long key; getEntry reads it back, and removeItem or clear drop
    * it.
    */
   public void putOldChangedHolder(long key, RecyclerView.ViewHolder holder) {
      ((LongKeyArray) mExtra).put(key, holder);
   }

   @Override
   public SerializerProvider resolve(ClassMetadata type) {
      // The map value is the wrapper rather than the provider, so the stored value is never null.
      ConcurrentHashMap cache = (ConcurrentHashMap) this.mExtra;
      Class clazz = KClassSupport.javaClassOf(type);
      Object wrapper = cache.get(clazz);
      if (wrapper == null) {
         wrapper = new SerializerCacheEntry((SerializerProvider) ((Lambda1) this.mText).invoke(type));
         // If another thread stored an entry first, that entry is kept and returned, so callers
         // share one provider per class even though the lambda may run more than once.
         Object existing = cache.putIfAbsent(clazz, wrapper);
         if (existing != null) {
            wrapper = existing;
         }
      }
      return ((SerializerCacheEntry) wrapper).provider;
   }

   /**
    * Stores post-layout info and sets flag 8 on the holder's record, taking a record from the pool
    * if there is none.
    */
   public void removeOldEntry(RecyclerView.ViewHolder holder, HolderPosition info) {
      IndexedArrayMap map = (IndexedArrayMap) this.mText;
      ViewInfoRecord entry = (ViewInfoRecord) map.get(holder);
      if (entry == null) {
         entry = ViewInfoRecord.obtain();
         map.put(holder, entry);
      }
      entry.postInfo = info;
      entry.flags |= 8;
   }

   /**
    * Sets flag 4 and overwrites any earlier pre-layout info for the holder.
    */
   public void addPreLayoutInfo(RecyclerView.ViewHolder holder, HolderPosition info) {
      IndexedArrayMap map = (IndexedArrayMap) this.mText;
      ViewInfoRecord entry = (ViewInfoRecord) map.get(holder);
      if (entry == null) {
         entry = ViewInfoRecord.obtain();
         map.put(holder, entry);
      }
      entry.preInfo = info;
      entry.flags |= 4;
   }

   /**
    * Appends one character through three states: both slots null, then a single String in mText,
    * then a pooled builder in mExtra once a second piece arrives. A lone append keeps a plain
    * String and borrows no builder.
    */
   public void replaceEntries(char c) {
      StringBuilder builder = (StringBuilder) this.mExtra;
      if (builder != null) {
         builder.append(c);
         return;
      }
      if ((String) mText != null) {
         StringBuilder borrowed = SharedStringBuilders.borrowBuilder();
         this.mExtra = borrowed;
         borrowed.append((String) mText);
         mText = null;
         ((StringBuilder) this.mExtra).append(c);
         return;
      }
      mText = String.valueOf(c);
   }

   /**
    * Grows the same way as for a character: "a" alone stays a String, and a following "b" borrows
    * a builder holding "ab".
    */
   public void append(String text) {
      StringBuilder builder = (StringBuilder) this.mExtra;
      if (builder != null) {
         builder.append(text);
         return;
      }
      if ((String) this.mText != null) {
         StringBuilder borrowed = SharedStringBuilders.borrowBuilder();
         this.mExtra = borrowed;
         borrowed.append((String) this.mText);
         this.mText = null;
         ((StringBuilder) this.mExtra).append(text);
         return;
      }
      this.mText = text;
   }

   public void clear() {
      ((IndexedArrayMap) mText).clear();
      ((LongKeyArray) mExtra).clear();
   }

   public RecyclerView.ViewHolder getEntry(long key) {
      return (RecyclerView.ViewHolder) ((LongKeyArray) mExtra).get(key);
   }

   public List getList() {
      return (ArrayList) mText;
   }

   public Class getType() {
      return (Class) mExtra;
   }

   /**
    * Returns the value only on the thread that built the holder; on any other thread it calls
    * Assertions.throwIllegalState.
    */
   public Object getData() {
      if (isOwnerThread()) {
         return mText;
      }
      Assertions.throwIllegalState("No value in this thread (hasValue should be checked before)");
      return null;
   }

   /**
    * True once any text has been appended, whether it is held as a String or in a builder.
    */
   public boolean hasTeam() {
      return (StringBuilder) mExtra != null || (String) mText != null;
   }

   public boolean isOwnerThread() {
      return (Thread) mExtra == Thread.currentThread();
   }

   /**
    * Only reports whether the holder's record has flag 1; nothing is removed.
    */
   public boolean remove(RecyclerView.ViewHolder holder) {
      ViewInfoRecord record = (ViewInfoRecord) ((IndexedArrayMap) mText).get(holder);
      return record != null && (record.flags & 1) != 0;
   }

   /**
    * True when pre-layout info, flag 4, is recorded for the holder.
    */
   public boolean containsKey(RecyclerView.ViewHolder holder) {
      ViewInfoRecord record = (ViewInfoRecord) ((IndexedArrayMap) mText).get(holder);
      return record != null && (record.flags & 4) != 0;
   }

   /**
    * Takes one kind of info off the holder's record, 4 for pre-layout or 8 for post-layout, and
    * clears that flag; null when there is no record or the flag is unset. Example: with flags 12,
    * popping 4 leaves 8 and keeps the record, and popping 8 next leaves 0 and frees it. Flags 5
    * popped with 4 leave 1, which also frees the record because 1 & 12 is 0.
    */
   public HolderPosition popValue(RecyclerView.ViewHolder holder, int flag) {
      IndexedArrayMap map = (IndexedArrayMap) this.mText;
      int index = map.indexOfKey(holder);
      if (index >= 0) {
         ViewInfoRecord record = (ViewInfoRecord) map.valueAt(index);
         if (record != null) {
            int flags = record.flags;
            if ((flags & flag) != 0) {
               int remaining = record.flags = flags & ~flag;
               HolderPosition info;
               if (flag == 4) {
                  info = record.preInfo;
               } else {
                  // Any flag other than 4 or 8 goes to throwIllegalArgument.
                  if (flag != 8) {
                     Assertions.throwIllegalArgument("Must provide flag PRE or POST");
                     return null;
                  }
                  info = record.postInfo;
               }
               // No pre- or post-layout info left, so the record goes back to the pool
               if ((remaining & 0xc) == 0) {
                  map.removeAt(index);
                  record.flags = 0;
                  record.preInfo = null;
                  record.postInfo = null;
                  ViewInfoRecord.pool.release(record);
               }
               return info;
            }
         }
      }
      return null;
   }

   @Override
   public String toString() {
      // Kind 10 shows the current text without releasing the builder, unlike value(); other kinds
      // use Object.toString.
      switch (colorClass) {
         case 10: {
            StringBuilder builder = (StringBuilder) this.mExtra;
            String text;
            if (builder != null) {
               text = builder.toString();
            } else {
               text = (String) mText;
               if (text == null) {
                  text = "";
               }
            }
            return text;
         }
         default:
            return super.toString();
      }
   }

   public HolderPosition popPostLayout(RecyclerView.ViewHolder holder) {
      return popValue(holder, 8);
   }

   public HolderPosition popPreLayout(RecyclerView.ViewHolder holder) {
      return popValue(holder, 4);
   }

   // Record flags: 1 disappeared, 2 appeared in pre-layout, 4 pre-layout info, 8 post-layout info
   public void popAppeared(LayoutProcessCallback callback) {
      // Handles every record and empties the map, walking from the last index so removeAt never
      // shifts an entry still to be visited. Branches are tested in order: a record with flags 1,
      // 4 and 8 takes the disappearing path, not the 12 one.
      IndexedArrayMap map = (IndexedArrayMap) this.mText;
      for (int i = map.size - 1; i >= 0; i--) {
         RecyclerView.ViewHolder holder = (RecyclerView.ViewHolder) map.keyAt(i);
         ViewInfoRecord record = (ViewInfoRecord) map.removeAt(i);
         int flags = record.flags;
         // With flags 1 and 2 together only recyclerView.y.p0 is called, with no animation.
         if ((flags & 3) == 3) {
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            recyclerView.y.p0(holder.itemView, recyclerView.n);
         } else if ((flags & 1) != 0) {
            HolderPosition preInfo = record.preInfo;
            if (preInfo == null) {
               RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
               recyclerView.y.p0(holder.itemView, recyclerView.n);
            } else {
               // The target position is the post-layout info if present, otherwise the view's
               // current left and top.
               HolderPosition postInfo = record.postInfo;
               RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
               recyclerView.n.w(holder);
               recyclerView.e(holder);
               holder.setIsRecyclable(false);
               ListItemAnimator animator = (ListItemAnimator) recyclerView.W;
               int oldLeft = preInfo.left;
               int oldTop = preInfo.top;
               View itemView = holder.itemView;
               int left;
               if (postInfo == null) {
                  left = itemView.getLeft();
               } else {
                  left = postInfo.left;
               }
               int top;
               if (postInfo == null) {
                  top = itemView.getTop();
               } else {
                  top = postInfo.top;
               }
               boolean animated;
               // A removed or unmoved holder is queued for the removal animation; a moved one is
               // laid out at its target and animated from its old spot. P is called only when the
               // animator call returns true.
               if (!holder.isRemoved() && (oldLeft != left || oldTop != top)) {
                  itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
                  animated = animator.animateMove(holder, oldLeft, oldTop, left, top);
               } else {
                  animator.resetAnimation(holder);
                  animator.pendingRemovals.add(holder);
                  animated = true;
               }
               if (animated) {
                  recyclerView.P();
               }
            }
         } else if ((flags & 0xe) == 14) {
            HolderPosition preInfo = record.preInfo;
            HolderPosition postInfo = record.postInfo;
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            holder.setIsRecyclable(false);
            ListItemAnimator animator = (ListItemAnimator) recyclerView.W;
            boolean animated;
            appear: {
               // Without pre-layout info there is no start point, so the view falls through to the
               // fade-in.
               if (preInfo != null) {
                  int oldLeft = preInfo.left;
                  int newLeft = postInfo.left;
                  if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                     animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
                     break appear;
                  }
               }
               animator.resetAnimation(holder);
               holder.itemView.setAlpha(0.0F);
               animator.pendingAdditions.add(holder);
               animated = true;
            }
            if (animated) {
               recyclerView.P();
            }
         } else if ((flags & 0xc) == 12) {
            HolderPosition preInfo = record.preInfo;
            HolderPosition postInfo = record.postInfo;
            holder.setIsRecyclable(false);
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            boolean structureChanged = recyclerView.N;
            androidx.recyclerview.widget.d itemAnimator = recyclerView.W;
            if (structureChanged) {
               if (itemAnimator.a(holder, holder, preInfo, postInfo)) {
                  recyclerView.P();
               }
            } else {
               ListItemAnimator animator = (ListItemAnimator) itemAnimator;
               int oldLeft = preInfo.left;
               int newLeft = postInfo.left;
               boolean animated;
               if (oldLeft == newLeft && preInfo.top == postInfo.top) {
                  animator.dispatchMoveFinished(holder);
                  animated = false;
               } else {
                  animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
               }
               if (animated) {
                  recyclerView.P();
               }
            }
         } else if ((flags & 4) != 0) {
            HolderPosition preInfo = record.preInfo;
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            recyclerView.n.w(holder);
            recyclerView.e(holder);
            holder.setIsRecyclable(false);
            ListItemAnimator animator = (ListItemAnimator) recyclerView.W;
            int oldLeft = preInfo.left;
            int oldTop = preInfo.top;
            View itemView = holder.itemView;
            int left = itemView.getLeft();
            int top = itemView.getTop();
            boolean animated;
            if (!holder.isRemoved() && (oldLeft != left || oldTop != top)) {
               itemView.layout(left, top, itemView.getWidth() + left, itemView.getHeight() + top);
               animated = animator.animateMove(holder, oldLeft, oldTop, left, top);
            } else {
               animator.resetAnimation(holder);
               animator.pendingRemovals.add(holder);
               animated = true;
            }
            if (animated) {
               recyclerView.P();
            }
         } else if ((flags & 8) != 0) {
            HolderPosition preInfo = record.preInfo;
            HolderPosition postInfo = record.postInfo;
            RecyclerView recyclerView = (RecyclerView) callback.recyclerView;
            holder.setIsRecyclable(false);
            ListItemAnimator animator = (ListItemAnimator) recyclerView.W;
            boolean animated;
            appear: {
               if (preInfo != null) {
                  int oldLeft = preInfo.left;
                  int newLeft = postInfo.left;
                  if (oldLeft != newLeft || preInfo.top != postInfo.top) {
                     animated = animator.animateMove(holder, oldLeft, preInfo.top, newLeft, postInfo.top);
                     break appear;
                  }
               }
               animator.resetAnimation(holder);
               holder.itemView.setAlpha(0.0F);
               animator.pendingAdditions.add(holder);
               animated = true;
            }
            if (animated) {
               recyclerView.P();
            }
         }
         // Every record, whether a branch ran or not (flag 2 alone runs none), is reset and
         // returned to the pool.
         record.flags = 0;
         record.preInfo = null;
         record.postInfo = null;
         ViewInfoRecord.pool.release(record);
      }
   }

   /**
    * Clears only flag 1 and keeps the record with its info; a holder with no record is ignored.
    */
   public void popDisappeared(RecyclerView.ViewHolder holder) {
      ViewInfoRecord entry = (ViewInfoRecord) ((IndexedArrayMap) mText).get(holder);
      if (entry == null) {
         return;
      }
      entry.flags &= ~1;
   }

   /**
    * Drops the holder from both stores. In the old-holder array, the last slot holding this exact
    * instance is set to Icons.DELETED and garbage is set, while a slot already DELETED is left as
    * it is. Its record, if any, is reset and pooled.
    */
   public void removeItem(RecyclerView.ViewHolder holder) {
      LongKeyArray oldHolders = (LongKeyArray) this.mExtra;
      int i = oldHolders.size() - 1;
      while (i >= 0) {
         if (holder != oldHolders.valueAt(i)) {
            i--;
            continue;
         }
         Object[] values = oldHolders.values;
         Object current = values[i];
         Object deleted = Icons.DELETED;
         if (current != deleted) {
            values[i] = deleted;
            oldHolders.garbage = true;
         }
         break;
      }
      ViewInfoRecord record = (ViewInfoRecord) ((IndexedArrayMap) mText).remove(holder);
      if (record != null) {
         record.flags = 0;
         record.preInfo = null;
         record.postInfo = null;
         ViewInfoRecord.pool.release(record);
      }
   }

   /**
    * Returns the builder to the pool only if it holds at most 8192 characters, emptying it first
    * so the next borrower starts blank; larger builders are not pooled. Both slots end null, which
    * is the empty text state again.
    */
   public void onFinish() {
      StringBuilder builder = (StringBuilder) this.mExtra;
      if (builder != null) {
         String[] padding = SharedStringBuilders.padding;
         if (builder.length() <= 8192) {
            builder.delete(0, builder.length());
            SharedStringBuilders.builderPool.release(builder);
         }
         this.mExtra = null;
      }
      mText = null;
   }
}
