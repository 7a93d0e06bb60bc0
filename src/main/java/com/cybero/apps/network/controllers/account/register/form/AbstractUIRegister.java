/*
 * Runs the account registration form: it binds input fields, shows inline errors and hands a valid
 * form to a subclass through performSubmit. Each field's text watcher or listener calls validate
 * with one ValidateType, which runs every field check but shows the result of only the matching
 * field. Username checking has two stages: a local format check on every edit, then an
 * availability check through ValidateUsernameService. That check fires only once edits pause and
 * only when the format passes, and its outcome is held in m_usernameValid. Submit runs
 * validate(ALL), which shows every error at once, and calls performSubmit only when all fields
 * pass.
 */
package com.cybero.apps.network.controllers.account.register.form;

import android.content.Context;
import android.content.res.Resources;
import android.text.Editable;
import android.text.Html;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

import com.cybero.account.services.ValidateUsernameService;
import com.cybero.account.validators.PasswordFormatValidator;
import com.cybero.account.validators.UsernameFormatValidator;
import com.cybero.apps.network.R;
import com.cybero.apps.network.controllers.account.common.UICheckbox;
import com.cybero.apps.network.controllers.account.common.UIInputText;
import com.cybero.apps.network.controllers.account.register.form.birthday.UIBirthdayPicker;
import com.cybero.apps.network.widgets.UIStatus;
import com.cybero.chat.exceptions.ChatUnavailableException;
import com.jalsator.text.filters.EmojiExcludeFilter;
import com.jalsator.text.method.CustomLinkMovementMethod;
import com.jalsator.utils.ConnectivityUtil;
import com.jalsator.utils.InputUtil;
import com.jalsator.utils.function.Action;
import com.jalsator.utils.function.Consumer;
import com.jalsator.utils.function.NestedAction;
import com.jalsator.validators.AgeValidator;
import com.jalsator.validators.EmailValidator;
import com.jalsator.widget.UIComponent;
import com.valdano.memberservices.dalton.error.ErrorIdentifier;
import com.valdano.memberservices.dalton.error.ErrorResponse;
import com.valdano.memberservices.dalton.services.params.RegisterParams;

import io.reactivex.disposables.Disposable;
import io.reactivex.processors.PublishProcessor;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * Abstract form view whose subclasses supply performSubmit; init must run before the setters or
 * validators are used, since it creates the action holders and looks up every view they touch.
 */
public abstract class AbstractUIRegister extends UIComponent {

    /**
     * Picks which field's result validate shows; USERNAME_FORMAT is the local format check,
     * USERNAME is the remote availability result, and ALL shows every field.
     */
    protected enum ValidateType {
        ALL,
        BIRTHDATE,
        EMAIL,
        LEGAL,
        PASS,
        PASS_CONFIRM,
        USERNAME,
        USERNAME_FORMAT
    }

    protected TextView m_uiBirthdayErrorTxt;
    protected UIBirthdayPicker m_uiBirthdayPicker;
    protected TextView m_uiBirthdayTxt;
    /**
     * Holders created in init whose action the setters fill in later, so click listeners can be
     * bound before the caller supplies the actions.
     */
    protected NestedAction m_loginAction;
    protected UIInputText m_uiEmailTxt;
    protected TextView m_uiEmailErrorText;
    protected UICheckbox m_uiLegalChckBx;
    protected TextView m_uiLegalErrorTxt;
    protected TextView m_uiLegalTxt;
    protected View m_uiLoginBtn;
    protected View m_uiPassViews;
    protected UIInputText m_uiPasswordTxt;
    protected UIInputText m_uiPasswordConfirmTxt;
    protected TextView m_uiPasswordConfirmErrorTxt;
    protected TextView m_uiPasswordErrorText;
    protected ScrollView m_uiScrollView;
    protected UIStatus m_uiStatus;
    protected View m_uiSubmitBtn;
    protected UIInputText m_uiUserNameTxt;
    protected TextView m_uiUserNameErrorText;
    protected NestedAction m_privacyAction;
    protected NestedAction m_termsAction;
    /**
     * Receives one item per username edit whose format passes; init debounces it before starting
     * the availability check.
     */
    protected PublishProcessor<Boolean> m_usernameChangedSubject;
    /**
     * The in-flight availability check, or null when none is running; each username edit disposes
     * it so a stale answer cannot mark new text as available.
     */
    protected Disposable m_usernameValidateSubscription;
    protected ValidateUsernameService m_usernameValidateService;
    /**
     * Result of the last availability check for the current text; every edit resets it to false
     * until a new check succeeds.
     */
    protected boolean m_usernameValid;
    protected Consumer<RegisterParams> m_registrationConsumer;

    public AbstractUIRegister(Context context) {
        super(context);
    }

    public AbstractUIRegister(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AbstractUIRegister(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }


    // ============================================================================================
    // Public methods
    // ============================================================================================

    public void setLoginAction(Action action) {
        // Writes into the holder made in init, so calling this before init runs would fail on a
        // null m_loginAction.
        m_loginAction.action = action;
    }

    public void setPrivacyAction(Action action) {
        m_privacyAction.action = action;
    }

    public void setRegistrationConsumer(Consumer<RegisterParams> consumer) {
        m_registrationConsumer = consumer;
    }

    /**
     * Without a service, doUsernameValidation does nothing, m_usernameValid stays false, and the
     * username never passes validation.
     */
    public void setValidateUsernameService(ValidateUsernameService usernameValidateService) {
        m_usernameValidateService = usernameValidateService;
    }

    public void setTermsAction(Action action) {
        m_termsAction.action = action;
    }

    /**
     * Clearing each field fires its text watcher, which runs validate and may set "required"
     * errors on the field; calling hideErrors last wipes them so the form starts blank.
     */
    public void reset() {
        m_uiScrollView.scrollTo(0,0);
        m_uiBirthdayTxt.setBackgroundResource(R.drawable.account_input_bgrnd_default);
        m_uiBirthdayTxt.setText("");
        m_uiEmailTxt.setText("");

        m_uiPasswordTxt.setText("");
        m_uiPasswordConfirmTxt.setText("");
        m_uiUserNameTxt.setText("");

        m_uiLegalChckBx.setSelected(false);

        // Dismisses the birthday picker in case it is still showing while the form is reset.
        if (m_uiBirthdayPicker != null) {
            m_uiBirthdayPicker.dismiss();
        }
        hideErrors();
    }

    /**
     * Shows a failed registration to the user, checking connectivity first so a network drop is
     * reported as a connection error whatever the throwable is.
     */
    public void showException(Throwable t) {

        // Returns early, so no server error text replaces the connection message.
        if (!ConnectivityUtil.isConnected(getContext())) {
            m_uiStatus.setText(R.string.common_error_connection);
            m_uiStatus.setVisibility(View.VISIBLE);
            return;
        }

        if (t instanceof ErrorResponse) {

            ErrorResponse apiErrorResponse = (ErrorResponse) t;

            // A pending-verification error shows its instructions and returns before the generic
            // message below is set.
            if (apiErrorResponse.hasError(ErrorIdentifier.accountPendingVerification)) {
                m_uiStatus.setText(R.string.account_pending_verification_instructions);
                m_uiStatus.setVisibility(View.VISIBLE);
                return;
            } else if (apiErrorResponse.hasError(ErrorIdentifier.identityInUse)) {

                // The field name is compared ignoring case, so "Username" also counts; a null
                // field or any other name marks the email as already used.
                if (apiErrorResponse.getError(ErrorIdentifier.identityInUse).getField() != null && apiErrorResponse.getError(ErrorIdentifier.identityInUse).getField().equalsIgnoreCase("username")) {
                    m_uiUserNameErrorText.setText(R.string.account_error_username_exists);
                    m_uiUserNameTxt.setHasErrors(true);
                }
                else {
                    m_uiEmailErrorText.setText(R.string.account_error_email_exists);
                    m_uiEmailTxt.setHasErrors(true);
                }
            }
            else {
                m_uiStatus.setText(R.string.account_error_generic);
            }

        } else {
            // For a throwable that is not a server ErrorResponse, the username field's error
            // highlight is cleared.
            m_uiUserNameTxt.setHasErrors(false);
        }

        m_uiStatus.setText((t instanceof ChatUnavailableException ? R.string.chat_unavailable_short : R.string.account_error_generic));
        m_uiStatus.setVisibility(View.VISIBLE);
    }

    // ============================================================================================
    // Protected methods
    // ============================================================================================

    protected void closeKeyboard() {
        // Hides the soft keyboard and then clears focus from every input, so no field stays
        // focused while the birthday picker opens or a submit is checked.
        InputUtil.hideSoftInput(this);

        m_uiBirthdayTxt.clearFocus();
        m_uiEmailTxt.clearFocus();

        m_uiPasswordTxt.clearFocus();
        m_uiPasswordConfirmTxt.clearFocus();
        m_uiUserNameTxt.clearFocus();
    }

    /**
     * Sends the current username text to the service; a success marks it available and reruns
     * validate for USERNAME, and an error marks it unavailable and shows the username error at
     * once.
     */
    protected void doUsernameValidation() {
        if (m_usernameValidateService != null) {
            // Keeps the subscription so a newer edit can dispose it; both callbacks set it back to
            // null once the check ends.
            m_usernameValidateSubscription = m_usernameValidateService.execute(m_uiUserNameTxt.getText().toString())
                .subscribe(
                    (valid) -> {
                        m_usernameValid = true;
                        m_usernameValidateSubscription = null;

                        validate(ValidateType.USERNAME);
                    },
                    throwable -> {
                        // Any error from the service counts as unavailable, so
                        // validateUserName(true) shows the invalid-username message.
                        m_usernameValid = false;
                        m_usernameValidateSubscription = null;

                        validateUserName(true);
                    }
                );
        }
    }

    @Override
    protected void init() {
        // Builds the view tree and wires every listener; the views are looked up here, so all
        // methods below depend on this having run.
        super.init();

        Resources resources = getResources();
        // One emoji filter instance is shared by the username and both password fields.
        EmojiExcludeFilter emojiFilter = new EmojiExcludeFilter();

        setContentView(R.layout.account_register);

        // The action holders are created here before any listener that calls perform on them is
        // bound.
        m_loginAction = new NestedAction();
        m_privacyAction = new NestedAction();
        m_termsAction = new NestedAction();

        m_usernameChangedSubject = PublishProcessor.create();
        // A check fires only after 1000 ms with no new emission. Typing "bob" quickly and then
        // pausing sends one request, for "bob", not three. The check reads and updates the views,
        // so it is posted to the main thread the debounce left.
        m_usernameChangedSubject.debounce(1000, TimeUnit.MILLISECONDS)
                .subscribe((valid) -> post(this::doUsernameValidation));
        m_uiBirthdayPicker = new UIBirthdayPicker(getContext());
        // A date chosen in the picker comes back through onBirthdayDefined, which fills the
        // birthday text and validates it.
        m_uiBirthdayPicker.setCalendarConsumer(this::onBirthdayDefined);

        m_uiBirthdayTxt = findViewById(R.id.birthday_txt);
        // The birthday text opens the picker on click, so it is filled only from a picked date.
        m_uiBirthdayTxt.setOnClickListener(view -> showBirthdayPicker());

        m_uiBirthdayErrorTxt = findViewById(R.id.birthday_error_txt);

        m_uiUserNameTxt = findViewById(R.id.username_txt);
        m_uiUserNameTxt.setFilters(new InputFilter[]{emojiFilter});
        m_uiUserNameTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {}

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Clears the previous availability result first, so text that has not been checked
                // yet is never treated as available.
                m_usernameValid = false;

                // Cancels a check still running for the old text so its answer cannot set
                // m_usernameValid for the new text.
                if(m_usernameValidateSubscription != null) {
                    m_usernameValidateSubscription.dispose();
                    m_usernameValidateSubscription = null;
                }

                // Shows the format error as the user types, while the availability check waits for
                // the debounce.
                validate(ValidateType.USERNAME_FORMAT);

                // Only format-valid text is queued; an empty or badly formed name never reaches
                // the service.
                if (validateUserNameFormat(false)) {
                    m_usernameChangedSubject.onNext(true);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {}
        });


        m_uiUserNameErrorText = findViewById(R.id.username_error_txt);


        m_uiEmailTxt = findViewById(com.cybero.apps.network.R.id.email_txt);
        m_uiEmailTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Email, password and confirm fields each recheck only their own display on every
                // edit.
                validate(ValidateType.EMAIL);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        m_uiEmailErrorText = findViewById(R.id.email_error_txt);

        m_uiLegalChckBx = findViewById(R.id.legal_chkbx);
        // Toggling the checkbox shows or clears the "required" error under it.
        m_uiLegalChckBx.setSelectedConsumer(selected -> validate(ValidateType.LEGAL));
        m_uiLegalTxt = findViewById(R.id.legal_txt);
        m_uiLegalErrorTxt = findViewById(R.id.legal_error_txt);

        m_uiStatus = findViewById(R.id.status);
        m_uiStatus.setPositive(false);
        m_uiStatus.setVisibility(View.GONE);

        // The legal string is parsed as HTML so its links can be tapped; the movement method below
        // routes those taps.
        m_uiLegalTxt.setText(Html.fromHtml(resources.getString(R.string.account_register_legal)));
        m_uiLegalTxt.setMovementMethod(new CustomLinkMovementMethod(uri -> {
            if(uri.equals("terms")) {
                m_termsAction.perform();
            }
            //link is pointing to privacy so we'll just default to that
            else {
                m_privacyAction.perform();
            }
        }));

        m_uiPassViews = findViewById(R.id.pass_views);

        m_uiPasswordTxt = findViewById(com.cybero.apps.network.R.id.pass_txt);
        m_uiPasswordTxt.setFilters(new InputFilter[]{emojiFilter});
        m_uiPasswordTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                validate(ValidateType.PASS);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        m_uiPasswordErrorText = findViewById(R.id.pass_error_txt);

        m_uiPasswordConfirmTxt = findViewById(R.id.pass_confirm_txt);
        m_uiPasswordConfirmTxt.setFilters(new InputFilter[]{emojiFilter});
        m_uiPasswordConfirmTxt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Only edits to this field refresh the mismatch message, so changing the password
                // alone leaves the confirm error as last shown.
                validate(ValidateType.PASS_CONFIRM);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        m_uiPasswordConfirmErrorTxt = findViewById(R.id.pass_confirm_error_txt);

        m_uiScrollView = findViewById(R.id.scrollview);

        m_uiSubmitBtn = findViewById(R.id.submit_btn);
        // Submit validates the whole form before handing off to the subclass.
        m_uiSubmitBtn.setOnClickListener(view -> onSubmitClicked());

        m_uiLoginBtn = findViewById(com.cybero.apps.network.R.id.login_btn);
        m_uiLoginBtn.setOnClickListener(view -> m_loginAction.perform());


        // Starts with every error hidden, since no field has been edited yet.
        hideErrors();
    }

    /**
     * Empties every error text, clears every error highlight and hides the status banner; it does
     * not touch field contents.
     */
    protected void hideErrors() {
        m_uiBirthdayErrorTxt.setText("");
        m_uiEmailErrorText.setText("");
        m_uiLegalErrorTxt.setText("");
        m_uiPasswordErrorText.setText("");
        m_uiPasswordConfirmErrorTxt.setText("");
        m_uiUserNameErrorText.setText("");

        m_uiBirthdayTxt.setBackgroundResource(R.drawable.account_input_bgrnd_default);
        m_uiEmailTxt.setHasErrors(false);
        m_uiLegalChckBx.setHasErrors(false);
        m_uiPasswordTxt.setHasErrors(false);
        m_uiPasswordConfirmTxt.setHasErrors(false);
        m_uiUserNameTxt.setHasErrors(false);
        m_uiStatus.setVisibility(View.GONE);
    }

    /**
     * Closes the keyboard first so it does not stay up over the picker.
     */
    protected void showBirthdayPicker() {

        closeKeyboard();
        m_uiBirthdayPicker.show();
    }

    /**
     * Returns whether the whole form is valid even when only one field's result is shown; e.g.
     * validate(EMAIL) with a good email but an empty password returns false and shows nothing
     * about the password.
     */
    protected boolean validate(ValidateType type) {

        boolean valid = true;

        // Each validator is called before "&& valid", so every field is always evaluated, not cut
        // short by an earlier failure. Only the field matching type shows its result; ALL
        // shows every field, so one submit reveals all errors at once.
        valid = validateUserNameFormat((type == ValidateType.ALL || type == ValidateType.USERNAME_FORMAT)) && valid;
        // the username availability check only runs once the format is valid
        valid = valid && validateUserName((type == ValidateType.ALL || type == ValidateType.USERNAME));
        // Each remaining check keeps the call before "&& valid" so it runs even after an earlier
        // failure.
        valid = validateBirthdate((type == ValidateType.ALL || type == ValidateType.BIRTHDATE)) && valid;
        valid = validateEmail((type == ValidateType.ALL || type == ValidateType.EMAIL)) && valid;
        valid = validateLegal((type == ValidateType.ALL || type == ValidateType.LEGAL)) && valid;
        valid = validatePass((type == ValidateType.ALL || type == ValidateType.PASS)) && valid;
        valid = validatePassConfirm((type == ValidateType.ALL || type == ValidateType.PASS_CONFIRM)) && valid;

        return valid;
    }

    /**
     * Empty text gives "required"; otherwise the age check reads the picker's stored calendar, not
     * the text, so the two must stay in step through onBirthdayDefined.
     */
    protected boolean validateBirthdate( boolean applyResults) {
        boolean valid = true;
        String str = m_uiBirthdayTxt.getText().toString();
        Resources resources = getResources();
        String errorMsg = "";

        if (str.isEmpty()) {
            errorMsg = resources.getString(R.string.account_error_required);
            valid = false;
        } else {
            // An AgeValidator built with 16 checks the picked date; a failure shows the too-young
            // message.
            valid = (new AgeValidator(16).validate(m_uiBirthdayPicker.getCalendar()));

            if (!valid) {
                errorMsg = resources.getString(R.string.account_error_birthday_tooyoung);
            }
        }

        if (applyResults) {
            m_uiBirthdayErrorTxt.setText(errorMsg);
            // The birthday field is a plain TextView, so its error state is shown by swapping the
            // background drawable.
            m_uiBirthdayTxt.setBackgroundResource((valid ? R.drawable.account_input_bgrnd_default : R.drawable.account_input_bgrnd_error));
        }
        return valid;
    }

    /**
     * Empty text gives "required"; any text EmailValidator rejects gives the invalid-email
     * message.
     */
    protected boolean validateEmail( boolean applyResults) {
        boolean valid = true;
        String str = m_uiEmailTxt.getText().toString();
        Resources resources = getResources();
        String errorMsg = "";

        if (str.isEmpty()) {
            errorMsg = resources.getString(R.string.account_error_required);
            valid = false;
        } else {
            valid = EmailValidator.validate(str);

            if (!valid) {
                errorMsg = resources.getString(R.string.account_error_email_invalid);
            }
        }

        if (applyResults) {
            m_uiEmailErrorText.setText(errorMsg);
            m_uiEmailTxt.setHasErrors(!valid);
        }
        return valid;
    }

    /**
     * Valid only when the checkbox is selected; an unselected box gives "required".
     */
    protected boolean validateLegal(boolean applyResults) {
        boolean valid = true;
        boolean selected = m_uiLegalChckBx.isSelected();
        Resources resources = getResources();
        String errorMsg = "";

        if (selected) {
            m_uiLegalChckBx.setHasErrors(false);
        } else {
            valid = false;
            errorMsg = resources.getString(R.string.account_error_required);
        }

        if (applyResults) {
            m_uiLegalChckBx.setHasErrors(!selected);
            m_uiLegalErrorTxt.setText(errorMsg);
        }
        return valid;
    }

    /**
     * Empty gives "required"; otherwise PasswordFormatValidator decides, and a rejected password
     * shows the invalid-password message.
     */
    protected boolean validatePass( boolean applyResults) {
        boolean valid = true;
        String str = m_uiPasswordTxt.getText().toString();
        Resources resources = getResources();
        String errorMsg = "";

        if (str.isEmpty()) {
            errorMsg = resources.getString(R.string.account_error_required);
            valid = false;
        } else {
            valid = PasswordFormatValidator.validate(str);

            if (!valid) {
                errorMsg = resources.getString(R.string.account_error_pass_invalid);
            }
        }

        if (applyResults) {
            m_uiPasswordErrorText.setText(errorMsg);
            m_uiPasswordTxt.setHasErrors(!valid);
        }
        return valid;
    }

    /**
     * Empty confirm text gives "required"; otherwise it must equal the password exactly, case
     * included, e.g. "Secret1" against "secret1" shows the mismatch message.
     */
    protected boolean validatePassConfirm( boolean applyResults) {
        boolean valid = true;
        String confirmStr = m_uiPasswordConfirmTxt.getText().toString();
        String passStr = m_uiPasswordTxt.getText().toString();
        Resources resources = getResources();
        String errorMsg = "";

        if (confirmStr.isEmpty()) {
            errorMsg = resources.getString(R.string.account_error_required);
            valid = false;
        } else {
            valid = confirmStr.equals(passStr);

            if (!valid) {
                errorMsg = resources.getString(R.string.account_error_pass_mismatch);
            }
        }

        if (applyResults) {
            m_uiPasswordConfirmErrorTxt.setText(errorMsg);
            m_uiPasswordConfirmTxt.setHasErrors(!valid);
        }
        return valid;
    }

    /**
     * Reads only the stored availability result and does no check of its own, so it stays false
     * until doUsernameValidation succeeds for the current text.
     */
    protected boolean validateUserName( boolean applyResults) {
        boolean valid = true;
        Resources resources = getResources();
        String errorMsg = "";

        valid = m_usernameValid;

        if (!valid) {
            errorMsg = resources.getString(R.string.account_error_username_invalid);
        }

        if (applyResults) {
            m_uiUserNameErrorText.setText(errorMsg);
            m_uiUserNameTxt.setHasErrors(!valid);
        }
        return valid;
    }

    /**
     * Checks run in order and the first failure wins: empty, then UsernameFormatValidator, then
     * MIN_LENGTH; a name that fails the format check gets the invalid message, not the too-short
     * one.
     */
    protected boolean validateUserNameFormat( boolean applyResults) {
        boolean valid = true;
        String str = m_uiUserNameTxt.getText().toString();
        Resources resources = getResources();
        String errorMsg = "";

        if (str.isEmpty()) {
            errorMsg = resources.getString(R.string.account_error_required);
            valid = false;
        }
        else if (!UsernameFormatValidator.validate(str)) {
            errorMsg = resources.getString(R.string.account_error_username_invalid);
            valid = false;
        }
        else if (str.length() < UsernameFormatValidator.MIN_LENGTH) {
            errorMsg = resources.getString(R.string.account_error_tooshort);
            valid = false;
        }

        if (applyResults) {
            m_uiUserNameErrorText.setText(errorMsg);
            m_uiUserNameTxt.setHasErrors(!valid);
        }
        return valid;
    }

    /**
     * Writes the picked date as two-digit month, day and year, e.g. 5 March 2001 becomes
     * "03/05/01", then closes the picker and shows the birthday result.
     */
    protected void onBirthdayDefined(Calendar calendar) {
        // Locale.US keeps the digits and separators fixed whatever the device locale.
        SimpleDateFormat dateFormat = new SimpleDateFormat("MM/dd/yy", Locale.US);
        m_uiBirthdayTxt.setText(dateFormat.format(calendar.getTime()));
        m_uiBirthdayPicker.dismiss();

        validate(ValidateType.BIRTHDATE);
    }

    /**
     * Invalid input returns with every error shown and the status banner left as it was; valid
     * input hides the banner before submitting.
     */
    protected void onSubmitClicked() {
        closeKeyboard();

        boolean valid = validate(ValidateType.ALL);
        if ( !valid) {
            return;
        }

        m_uiStatus.setVisibility(View.GONE);
        performSubmit();
    }

    /**
     * Called only after validate(ALL) passes; subclasses perform the actual registration.
     */
    protected abstract void performSubmit();
}
