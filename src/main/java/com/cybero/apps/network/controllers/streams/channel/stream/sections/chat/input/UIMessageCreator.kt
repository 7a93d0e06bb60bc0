/*
 * A chat input view where a logged-in user types text or picks emojis, and the trimmed messages go
 * through a rate-limited relay to `consumer`. The Enter key, the editor action and the send button
 * all call `dispatchMessageString`, which pushes text into `sendRelay`. `setupSendWindow` cuts the
 * relay into time windows, passes at most `count` messages from each window to `consumer`, and
 * locks the send button while a window is full. Soft-input subscriptions link emoji picks and
 * keyboard state to this view between `onResume` and `onStop`. `init` must run before `rateLimit`
 * is assigned, because both lateinit fields are read there.
 */
package com.cybero.apps.network.controllers.streams.channel.stream.sections.chat.input

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.ImageButton
import com.cybero.apps.network.R
import com.cybero.chat.channel.messages.emojis.Emoji
import com.cybero.chat.config.data.RateLimit
import com.jalsator.input.SoftInputManager
import com.jalsator.input.SoftInputState
import com.jalsator.input.SoftInputStateChangedEvent
import com.jalsator.rx.NestedCompositeDisposable
import com.jalsator.rx.RxScheduler
import com.jalsator.utils.function.Action
import com.jalsator.utils.function.Consumer
import com.jalsator.widget.UIComponent
import com.jalsator.widget.UIEditText
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import java.util.concurrent.TimeUnit

class UIMessageCreator : UIComponent {
	// the views of chat_message_creator (Kotlin's synthetic view properties are gone)
	private val input_bgrnd: View get() = findViewById(R.id.input_bgrnd)
	private val input_txt: UIEditText get() = findViewById(R.id.input_txt)
	private val emoji_btn: ImageButton get() = findViewById(R.id.emoji_btn)
	private val send_btn: Button get() = findViewById(R.id.send_btn)

	//region Members
	private var inputType: Int = 0
	
	lateinit var sendRelay: PublishRelay<String>
	private var sendWindow: Observable<Observable<String>>? = null
	lateinit var sendDisposable: NestedCompositeDisposable
	
	/**
	 * The setter only acts when the value changes. Enabling restores the input type saved in
	 * `init`. Disabling clears the text and shows `input_bgrnd`, whose click runs `loginAction`.
	 */
	var isLoggedIn: Boolean = false
		set(value) {
			if (value != field) {
				field = value
				if (value) {
					input_txt.isEnabled = true
					input_txt.inputType = inputType
					input_txt.setHint(R.string.chat_input_hint_enabled)
					input_bgrnd.visibility = View.GONE
					input_bgrnd.contentDescription = context.getString(R.string.chat_input_hint_enabled)
				}
				else {
					input_txt.isEnabled = false
					input_txt.setText("")
					input_txt.setHint(R.string.chat_input_hint_disabled)
					input_bgrnd.visibility = View.VISIBLE
					input_bgrnd.contentDescription = context.getString(R.string.chat_input_hint_disabled)
				}
				input_txt.clearFocus()
			}
		}
	var loginAction: Action? = null
	
	/**
	 * Only the send-window subscription writes this field. Locking disables the send button and
	 * shows the wait label until the next window starts.
	 */
	private var locked: Boolean = false
		set(value) {
			if (value != field) {
				field = value
				
				send_btn.isEnabled = !value
				
				if (value) {
					send_btn.setText(R.string.chat_input_wait)
				}
				else {
					send_btn.setText(R.string.chat_input_send)
				}
			}
		}
	/**
	 * The old manager is disabled before the field is replaced, so `off(this)` runs on the manager
	 * that holds the subscriptions. The new manager is subscribed only if the view is shown and
	 * attached.
	 */
	var softInputManager: SoftInputManager? = null
		set(value) {
			setSoftInputManagerEnabled(false)
			field = value
			setSoftInputManagerEnabled(isShownAndAttached)
		}
	/**
	 * This tracks whether subscriptions are live, so `setSoftInputManagerEnabled` never subscribes
	 * twice or unsubscribes when nothing is subscribed.
	 */
	private var softInputMgrEnabled: Boolean = false
	/**
	 * Each assignment rebuilds the send windows through `setupSendWindow`.
	 */
	var rateLimit: RateLimit = RateLimit(3, 10_000)
		set(value) {
			field = value
			this.setupSendWindow()
		}
	var consumer: Consumer<String>? = null
	//endregion
	
	//region Constructors
	@JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = 0) : super(context, attrs, defStyle)
	//endregion
	
	//region Insertion
	fun insert(value: String) {
		input_txt.text?.insert(input_txt.selectionStart, value)
	}
	//endregion
	
	//region Event Dispatch
	private fun dispatchMessageString() {
		// The trim drops every char up to and including space, control chars included.
		// Whitespace-only input is not sent, and it stays in the field.
		val text = input_txt.text.toString().trim { it <= ' ' }
		if (text.isNotEmpty()) {
			this.sendRelay.accept(text)
			
			input_txt.setText("")
		}
	}
	//endregion
	
	//region Property Override
	private fun setSoftInputManagerEnabled(value: Boolean) {
		// This does nothing when there is no manager or the requested state matches the current
		// one.
		if (this.softInputManager != null && value != this.softInputMgrEnabled) {
			this.softInputMgrEnabled = value
			
			if (this.softInputMgrEnabled) {
				this.softInputManager?.on(SoftInputStateChangedEvent::class.java, this)?.subscribe({ this.onSoftInputStateChanged(it) })
				this.softInputManager?.on(Emoji::class.java, this)?.subscribe({ this.onEmojiClicked(it) })
			}
			else {
				this.softInputManager?.off(this)
			}
		}
	}
	
	private fun setupSendWindow() {
		// The size cap of `Long.MAX_VALUE` means each window closes only when its time runs out,
		// never by message count.
		val sendWindow = sendRelay.window(this.rateLimit.window, TimeUnit.MILLISECONDS, Long.MAX_VALUE).compose(RxScheduler.transformObservable())
		
		this.sendDisposable.dispose()
		this.sendDisposable.add(
				sendWindow.flatMap {
					// Messages past `count` in the same window are dropped, not delayed.
					it.take(rateLimit.count.toLong())
				}.subscribe {
					this.consumer?.accept(it)
				})
		this.sendDisposable.add(
				sendWindow.flatMap {
					// Each window emits true when it opens, then false from its `count`-th message
					// on. For example, with a count of 3, the first two messages are skipped and
					// the third emits false, which locks the button. The next window's true
					// unlocks it.
					it.skip(rateLimit.count.toLong() - 1)
							.map { false }
							.startWith(true)
				}.distinctUntilChanged()
						//Skip the initial unlocked state emitted by startWith
						.skip(1)
						.subscribe {
							this.locked = !it
						}
		)
		
		this.sendWindow = sendWindow
	}
	//endregion
	
	//region Base Override
	override fun init() {
		super.init()
		
		setContentView(R.layout.chat_message_creator)
		
		this.sendDisposable = NestedCompositeDisposable()
		this.sendRelay = PublishRelay.create()
		
		input_bgrnd.setOnClickListener { this.onInputClicked() }
		
		input_txt.setAutoCorrectEnabled(false)
		input_txt.setOnKeyPreImeListener { _, evt ->
			if (evt.keyCode == KeyEvent.KEYCODE_BACK && evt.action == KeyEvent.ACTION_UP) {
				input_txt.clearFocus()
			}
			
			// Returning false lets the back key go on to its usual handling after focus is
			// cleared.
			false
		}
		input_txt.setOnKeyListener { v, keyCode, event -> this.onInputTxtKeyEventFired(v, keyCode, event) }
		input_txt.setOnEditorActionListener { _, _, _ ->
			this.dispatchMessageString()
			
			true
		}
		input_txt.addTextChangedListener(object : TextWatcher {
			override fun beforeTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
			
			}
			
			override fun onTextChanged(charSequence: CharSequence, i: Int, i1: Int, i2: Int) {
				//Only show button if some valid text
				val text = input_txt.text.toString().trim { it <= ' ' }
				// The send button shows only when the trimmed text is not empty, using the same
				// rule as `dispatchMessageString`.
				send_btn.setVisibility(if (text.isEmpty()) View.GONE else View.VISIBLE)
			}
			
			override fun afterTextChanged(editable: Editable) {
			
			}
		})
		
		// The layout's input type is saved here so that logging in can restore it after it
		// changes.
		inputType = input_txt.inputType
		
		emoji_btn.setOnClickListener {
			val nuState = !emoji_btn.isSelected
			this.onEmojisToggled(nuState)
		}
		
		send_btn.setVisibility(View.GONE)
		send_btn.setOnClickListener({ this.dispatchMessageString() })
		
		// This assignment runs after the relay and disposable are created, because its setter
		// builds the send windows from them.
		this.rateLimit = RateLimit(3, 10_000)
	}
	//endregion
	
	private fun onEmojiClicked(emoji: Emoji) {
		this.insert(emoji.toString())
	}
	
	/**
	 * A logged-out user gets `loginAction` instead of the toggle. Otherwise the input takes focus
	 * first, and the state is set to the emoji panel (CUSTOM) or the keyboard.
	 */
	private fun onEmojisToggled(selected: Boolean) {
		val softInputManager = this.softInputManager
		if (!this.isLoggedIn) {
			this.loginAction?.perform()
		}
		else
			if (softInputManager != null) {
				input_txt.requestFocus()
				
				softInputManager.setState(if (selected) SoftInputState.CUSTOM else SoftInputState.KEYBOARD)
			}
	}
	
	private fun onInputClicked() {
		if (!this.isLoggedIn) {
			this.loginAction?.perform()
		}
	}
	
	private fun onInputTxtKeyEventFired(v: View, keyCode: Int, evt: KeyEvent): Boolean {
		// Only the down event of Enter sends and is consumed. The matching up event returns false.
		if (evt.action == KeyEvent.ACTION_DOWN) {
			if (keyCode == KeyEvent.KEYCODE_ENTER) {
				//Stop propagation
				this.dispatchMessageString()
				
				return true
			}
		}
		
		return false
	}
	
	override fun onResume() {
		super.onResume()
		
		setSoftInputManagerEnabled(true)
	}
	
	private fun onSoftInputStateChanged(evt: SoftInputStateChangedEvent) {
		// This keeps the emoji button's selected state in step with the manager. The button's
		// click handler reads that state to decide which way to toggle.
		emoji_btn.setSelected(evt.newState == SoftInputState.CUSTOM)
	}
	
	override fun onStop() {
		super.onStop()
		
		setSoftInputManagerEnabled(false)
	}
	
}
