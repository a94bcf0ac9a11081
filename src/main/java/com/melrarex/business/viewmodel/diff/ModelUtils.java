/*
 * Merges Diffable lists by primary key and runs DiffUtil off the main thread. mergeList drops old
 * entries whose key reappears in the new data and appends the new data; the Rx variants do the
 * work on the computation scheduler and deliver on the Android main thread.
 */
package com.melrarex.business.viewmodel.diff;

import android.support.v7.util.DiffUtil;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

public class ModelUtils {
	/**
	 * A null alreadyData gives newData alone. newData must not be null.
	 */
	public static <T extends Diffable> List<T> mergeList(List<T> alreadyData, List<T> newData) {
		List<T> list = new ArrayList<>();
		if (alreadyData != null) {
			list.addAll(alreadyData);
			// Works on the copy, so the caller's alreadyData is not modified.
			deleteRepeatObject(list, newData);
		}
		list.addAll(newData);
		return list;
	}

	public static <T extends Diffable> Observable<List<T>> rxMergeList(final List<T> alreadyData, final List<T> newData) {
		return Observable.create(new Observable.OnSubscribe<List<T>>() {
			@Override
			public void call(Subscriber<? super List<T>> subscriber) {
				subscriber.onStart();
				subscriber.onNext(mergeList(alreadyData, newData));
				subscriber.onCompleted();
			}
		}).subscribeOn(Schedulers.computation())
				.observeOn(AndroidSchedulers.mainThread());
	}

	public static <T extends Diffable> void deleteRepeatObject(List<T> alreadyData, List<T> newData) {
		if (alreadyData.isEmpty() || newData.isEmpty()) {
			return;
		}

		T nd;
		T ad;
		// For each new item the old list is scanned from the end and only the last match is
		// removed; example: old [A1, B, A2] with A1 and A2 sharing a key and new [A] leaves [A1,
		// B], and mergeList then returns [A1, B, A].
		for (int itNewStrategy = 0; itNewStrategy < newData.size(); itNewStrategy++) {
			for (int itAlreadyStrategy = alreadyData.size() - 1;
				 itAlreadyStrategy >= 0;
				 itAlreadyStrategy--) {

				nd = newData.get(itNewStrategy);
				ad = alreadyData.get(itAlreadyStrategy);

				if (ad.isPrimaryKeyEquals(nd)) {
					alreadyData.remove(itAlreadyStrategy);
					break;
				}
			}
		}
	}

	public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(
				final List<T> oldItems,
			   final List<T> newItems,
			   final boolean isLoadMore){
		BaseDiffCallback cb = new BaseDiffCallback(oldItems,newItems);
		return notifyListChangeToAdapter(cb,isLoadMore);
	}

	public static <T extends Diffable> Observable<DiffUtil.DiffResult> notifyListChangeToAdapter(final BaseDiffCallback diffCallback, final boolean isLoadMore) {


		// This runs at call time, not on subscription, so the callback's lists grow even if the
		// Observable is never subscribed.
		if (isLoadMore) {
			diffCallback.enableLoadMore();
		}

		return Observable.just(diffCallback)
				.subscribeOn(Schedulers.computation())
				.map(new Func1<BaseDiffCallback, DiffUtil.DiffResult>() {
					@Override
					public DiffUtil.DiffResult call(BaseDiffCallback diffCallback) {
						return DiffUtil.calculateDiff(diffCallback);
					}
				})
				.observeOn(AndroidSchedulers.mainThread());
	}

}
