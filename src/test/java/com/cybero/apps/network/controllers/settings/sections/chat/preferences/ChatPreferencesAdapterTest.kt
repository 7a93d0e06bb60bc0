/*
 * Checks that ChatPreferencesAdapter's insert notifications add up to its item count when the
 * muted store gains its first user.
 */
package com.cybero.apps.network.controllers.settings.sections.chat.preferences

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.cybero.account.data.User
import com.jalsator.data.DataStore
import com.jalsator.data.UIDListStore
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ChatPreferencesAdapterTest {

    /** The rows the adapter notifies stay in step with its count, or a RecyclerView fails. */
    @Test
    fun firstMutedUserNotifiesTheHeaderItBringsIn() {
        val muted = UIDListStore<User>()
        val adapter = ChatPreferencesAdapter()
        adapter.setPreferences(ChatPreferences().setColors(ArrayList()).setContext(RuntimeEnvironment.getApplication())
                .setMutedStore(muted).setUserStore(DataStore(User("red", "me", "me"))))
        adapter.update(true)
        // notified starts at the current count and grows by each inserted range. It equals
        // itemCount only if the notifications cover every row that was added.
        var notified = adapter.itemCount
        adapter.registerAdapterDataObserver(object : RecyclerView.AdapterDataObserver() {
            override fun onItemRangeInserted(positionStart: Int, itemCount: Int) { notified += itemCount }
        })

        // Adding to the store must reach the adapter without another update call, leaving 4 rows.
        muted.add(User("blue", "u1", "u1"))

        assertEquals(4, adapter.itemCount)
        assertEquals(adapter.itemCount, notified)
    }
}
