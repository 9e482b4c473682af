package unnamed;

import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Both id values run the same code: pick FAILED entries out of a snapshot, then pass each to the
 * handler's onItem.
 */
public final class RetryFailedDownloads implements Function1 {
	public final byte id;
	public final DownloadHandler this$0;

	public RetryFailedDownloads(DownloadHandler handler, byte id) {
		this.id = id;
		this.this$0 = handler;
	}

	@Override
	public final Object invoke(Object dispatch) {
		// Any id other than 0 reaches default, which repeats case 0.
		switch (this.id) {
			case 0: {
				DownloadsSnapshot value = (DownloadsSnapshot)dispatch;
				Iterable entries = value.items;
				Iterator<DownloadEntity> listIterator = entries.iterator();
				// Filtering finishes before the first callback, so onItem never runs while
				// value.items is still being iterated.
				Collection list = new ArrayList();
				while (listIterator.hasNext()) {
					Object entity = listIterator.next();
					if (((DownloadEntity)entity).getParsedState() == DownloadState.FAILED) {
						list.add(entity);
					}
				}
				Iterable items = list;
				DownloadHandler callback = this.this$0;
				Iterator listIterator2 = items.iterator();
				while (listIterator2.hasNext()) {
					Object entity = listIterator2.next();
					callback.onItem.invoke(entity);
				}

				// A snapshot that is empty or has no failures makes no calls.
				return Unit.INSTANCE;
			}
			default: {
				DownloadsSnapshot value = (DownloadsSnapshot)dispatch;
				Iterable entries = value.items;
				Iterator<DownloadEntity> listIterator = entries.iterator();
				Collection list = new ArrayList();
				while (listIterator.hasNext()) {
					Object entity = listIterator.next();
					if (((DownloadEntity)entity).getParsedState() == DownloadState.FAILED) {
						list.add(entity);
					}
				}
				Iterable items = list;
				DownloadHandler callback = this.this$0;
				Iterator listIterator2 = items.iterator();
				while (listIterator2.hasNext()) {
					Object entity = listIterator2.next();
					callback.onItem.invoke(entity);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
