package unnamed;

import com.norteren.doevstream.feature.downloads.data.DownloadEntity;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * The item action of a downloads card's badge (id 0 on the home rows, 1 in the grid; both run the
 * same code): pick the item's FAILED downloads, then pass each to the callbacks' onRetry.
 */
public final class RetryFailedDownloads implements Function1 {
	public final byte id;
	public final DownloadCallbacks this$0;

	public RetryFailedDownloads(DownloadCallbacks handler, byte id) {
		this.id = id;
		this.this$0 = handler;
	}

	@Override
	public final Object invoke(Object dispatch) {
		// Any id other than 0 reaches default, which repeats case 0.
		switch (this.id) {
			case 0: {
				DownloadSectionItem value = (DownloadSectionItem)dispatch;
				Iterable entries = value.entities;
				Iterator<DownloadEntity> listIterator = entries.iterator();
				// Filtering finishes before the first callback, so onItem never runs while
				// value.entities is still being iterated.
				Collection list = new ArrayList();
				while (listIterator.hasNext()) {
					Object entity = listIterator.next();
					if (((DownloadEntity)entity).getParsedState() == DownloadState.FAILED) {
						list.add(entity);
					}
				}
				Iterable items = list;
				DownloadCallbacks callback = this.this$0;
				Iterator listIterator2 = items.iterator();
				while (listIterator2.hasNext()) {
					Object entity = listIterator2.next();
					callback.onRetry.invoke((DownloadEntity)entity);
				}

				// A snapshot that is empty or has no failures makes no calls.
				return Unit.INSTANCE;
			}
			default: {
				DownloadSectionItem value = (DownloadSectionItem)dispatch;
				Iterable entries = value.entities;
				Iterator<DownloadEntity> listIterator = entries.iterator();
				Collection list = new ArrayList();
				while (listIterator.hasNext()) {
					Object entity = listIterator.next();
					if (((DownloadEntity)entity).getParsedState() == DownloadState.FAILED) {
						list.add(entity);
					}
				}
				Iterable items = list;
				DownloadCallbacks callback = this.this$0;
				Iterator listIterator2 = items.iterator();
				while (listIterator2.hasNext()) {
					Object entity = listIterator2.next();
					callback.onRetry.invoke((DownloadEntity)entity);
				}

				return Unit.INSTANCE;
			}
		}
	}
}
