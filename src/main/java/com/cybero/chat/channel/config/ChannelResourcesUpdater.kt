/*
 * Caches the resources of one chat and reloads them through ChannelResourcesService only when the
 * chat id changes, nothing is cached, or the stopwatch has run past refreshRate. A cache hit
 * returns the stored object without a request.
 */
package com.cybero.chat.channel.config

import com.cybero.chat.config.data.ChatResources
import com.jalsator.rx.NestedDisposable
import com.jalsator.time.StopWatch

import io.reactivex.Observable

class ChannelResourcesUpdater(private val service: ChannelResourcesService)
{
	/**
	 * Compared with stopWatch.time, and a reload happens only when the elapsed time is strictly
	 * greater.
	 */
	var refreshRate = 3600000L

	//--------------------------------------
	// Private Properties
	//--------------------------------------

	private var chatId: String? = null

	private var resources: ChatResources? = null

	private var disposable = NestedDisposable()

	private var stopWatch = StopWatch()

	//--------------------------------------
	// PUBLIC FUNCTIONS
	//--------------------------------------

	fun execute(p_chatId: String): Observable<ChatResources>
	{
		if (p_chatId != chatId || resources == null || stopWatch.time > refreshRate)
		{
			chatId = p_chatId
			// Disposing the tracked subscription ends an earlier load before it can write
			// resources for another chat.
			disposable.dispose()
			// Until the new load emits, resources stays null, so a second call in that window
			// starts another load.
			resources = null
			// The timer restarts when a load begins, not when its result arrives.
			stopWatch.reset()
			stopWatch.start()

			return service.execute(p_chatId)
				.doOnSubscribe { disposable.setDisposable(io.reactivex.rxjava3.disposables.Disposable.fromAction(it::dispose)) }
				.doOnNext { resources = it }
		}

		return Observable.just(resources)
	}
}
