/*
 * Registration form view that collects a name, a birthday, a username, an email and two password
 * entries, checks them locally, and sends them to a register service. Every text change runs the
 * full validation quietly and reports the result to a validation handler. A submit instead shows
 * every failing field's error label and a summary popup before any request is made. One UIMessage
 * popup is reused for the loading spinner, the summary and the success message. Every other method
 * relies on the views bound in init, so init must run first.
 */
package com.cybero.apps.network.memberservices.ui;

import android.content.Context;
import android.text.Editable;
import android.text.Html;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.cybero.apps.network.R;
import com.cybero.apps.network.common.ui.UIDatePicker;
import com.cybero.apps.network.common.ui.UIMessage;
import com.cybero.apps.network.common.ui.UIWebViewDialog;
import com.jalsator.text.method.CustomLinkMovementMethod;
import com.jalsator.validators.CharacterValidator;
import com.jalsator.validators.EmailValidator;
import com.jalsator.validators.ValidationChangedHandler;
import com.jalsator.widget.UIComponent;
import com.jalsator.widget.UIText;
import com.valdano.memberservices.data.User;
import com.valdano.memberservices.handlers.AuthStateChangedHandler;
import com.valdano.memberservices.services.RegisterService;
import com.valdano.memberservices.services.params.RegisterParams;
import com.valdano.memberservices.services.responses.ServiceError;
import com.valdano.memberservices.services.responses.ServiceException;

import java.util.ArrayList;
import java.util.Calendar;

public class UIRegister extends UIComponent implements UIDatePicker.DatePickerEventHandler, IForm {

    /**
     * Must be assigned before submit runs, since submit calls send on it directly.
     */
    public RegisterService service;

    /**
     * Optional: on success, submit skips the auth callback when this is null.
     */
    protected AuthStateChangedHandler m_authStateHandler;
    protected UIText m_uiDisclaimerText;
    protected TextView m_uiFirstNameTxt, m_uiLastNameTxt, m_uiUserNameTxt, m_uiEmailTxt;
    protected TextView m_uiFirstNameErrorTxt, m_uiLastNameErrorTxt, m_uiBirthdayErrorTxt, m_uiUserNameErrorText, m_uiEmailErrorText, m_uiPasswordErrorText, m_uiPasswordConfirmErrorTxt;
    protected TextView m_uiBirthdayTxt, m_uiPasswordTxt, m_uiPasswordConfirmTxt;
    protected RelativeLayout m_uiSubmitBtn;
    protected UIDatePicker m_uiDatePicker;
    protected UIMessage m_uiMessagePopup;
    /**
     * Needed from init onward, because validate() calls it on every keystroke without a null
     * check, and submit calls it too.
     */
    protected ValidationChangedHandler m_validationHandler;
    /**
     * Stays false until the first submit; from then on, an empty birthday counts as an error in
     * validateDateOfBirth.
     */
    protected boolean m_hasAttemptedSubmit;
    /**
     * Stored so the disclaimer's link handler can tell which link was tapped and pick the dialog
     * title.
     */
    protected String m_privacyURL, m_termsURL;

    /**
     * Null until the picker is first opened, then the default date of eighteen years ago, then
     * each picked date; the age check reads this rather than the birthday text.
     */
    protected Calendar m_lastSelectedDate = null;

    public UIRegister(Context context)
    {
        super(context);
    }

    public UIRegister(Context context, AttributeSet attrs, int defStyle)
    {
        super(context, attrs, defStyle);
    }

    public UIRegister(Context context, AttributeSet attrs)
    {
        this(context, attrs, 0);
    }

    public void setAuthChangedHandler(AuthStateChangedHandler p_value){ m_authStateHandler = p_value; }

    public void setValidationHandler(ValidationChangedHandler p_value)
    {
        m_validationHandler = p_value;
    }

    /**
     * Stores both URLs, then builds HTML in which each link is underlined and white when its URL
     * is given, or plain words when the URL is null, and renders it with Html.fromHtml. Must run
     * after init, which binds the disclaimer view.
     */
    public void setDisclaimerLinks(String p_termsURL, String p_privacyPolicyURL){
        String disclaimerText = "";

        m_privacyURL = p_privacyPolicyURL;
        m_termsURL = p_termsURL;

        disclaimerText = disclaimerText + "By tapping Submit, you are indicating you have read and agree to Adult Swim’s ";
        disclaimerText = disclaimerText + (  p_termsURL != null?  "<font color=\"#ffffff\"><u><a href=\"" + p_termsURL + "\">Terms of Service</a></u></font>" : "Terms of Service" );
        disclaimerText = disclaimerText + " and ";
        disclaimerText = disclaimerText + (  p_privacyPolicyURL != null?  "<font color=\"#ffffff\"><u><a href=\"" + p_privacyPolicyURL + "\">Privacy Policy</a></u></font>" : "Privacy Policy." );

        m_uiDisclaimerText.setText(Html.fromHtml(disclaimerText));

        m_uiDisclaimerText.setLineSpacing(10f,1);
    }

    public void setSubmitEnabled(Boolean p_value)
    {
        m_uiSubmitBtn.setEnabled(p_value);
    }

    /**
     * Snapshots the fields as plain strings; appID is a fixed literal, and dateOfBirth is the
     * locale-formatted text the picker wrote, not a Calendar. The confirmation password is left
     * out, so its check reads that view directly.
     */
    public RegisterParams getData()
    {
        RegisterParams regParams = new RegisterParams();
        regParams.appID = "syncapp";
        regParams.firstName = m_uiFirstNameTxt.getText().toString();
        regParams.lastName = m_uiLastNameTxt.getText().toString();
        regParams.dateOfBirth = m_uiBirthdayTxt.getText().toString();
        regParams.username = m_uiUserNameTxt.getText().toString();
        regParams.emailAddress = m_uiEmailTxt.getText().toString();
        regParams.password = m_uiPasswordTxt.getText().toString();
        return regParams;
    }

    /**
     * Clearing the texts fires the shared TextWatcher, so validate() runs and reports to the
     * handler once per cleared field; the final setSubmitEnabled(false) disables the button
     * whatever those runs reported. m_hasAttemptedSubmit and m_lastSelectedDate keep their values.
     */
    public void reset()
    {
        m_uiMessagePopup.remove();
        m_uiFirstNameTxt.setText("");
        m_uiLastNameTxt.setText("");
        m_uiBirthdayTxt.setText("");
        m_uiUserNameTxt.setText("");
        m_uiEmailTxt.setText("");
        m_uiPasswordTxt.setText("");
        m_uiPasswordConfirmTxt.setText("");
        m_uiFirstNameTxt.clearFocus();
        if(m_uiDatePicker != null) {
            m_uiDatePicker.dismiss();
        }
        hideErrorFields();
        setSubmitEnabled(false);
    }

    /**
     * Validates with errors shown, and proceeds only if every field passes. It then shows the
     * spinner, reports invalid to the handler while the request runs, and sends the data. When a
     * check fails, doValidation has already shown the summary popup, so nothing more happens here.
     */
    public void submit()
    {
        closeKeyboard();
        // Set before validating, so an empty birthday fails this check and every later one.
        m_hasAttemptedSubmit = true;

        if(doValidation(true))
        {
            showLoading();
            m_validationHandler.onValidationChanged(false);

            RegisterParams regParams = getData();

            service.send(regParams, new com.jalsator.data.AsyncDataHandler()
            {
                @Override
                public void onFinished()
                {
                    super.onFinished();

                    hideLoading();
                    // Clears the labels before the response is mapped, so errors from before the
                    // request don't linger.
                    hideErrorFields();

                    if(succeeded)
                    {
                        showPopupMessage("Account created", "Account successfully created.");

                        if(m_authStateHandler != null)
                        {
                            // On success, data holds the created User; false is passed as the
                            // first argument here, while the confirmation form passes true.
                            m_authStateHandler.onAuthStateChanged(false, (User)data);
                        }
                    }
                    else
                    {
                        // On failure, data holds a ServiceException whose errors each name a field
                        // and an error code.
                        ServiceException ex = (ServiceException)data;
                        ArrayList<ServiceError> errors = ex.getErrors();
                        // Recomputes the local errors and re-reports validity, since the handler
                        // was told false at submit. It must run before the loop: it hides the
                        // username and email labels when their text passes local checks, which
                        // would otherwise wipe the server errors set below.
                        validate();

                        for(ServiceError error : errors)
                        {
                            // Any server error on the username is shown as taken, whatever its
                            // code.
                            if(error.field.equalsIgnoreCase("username"))
                            {
                                m_uiUserNameErrorText.setText("Taken");
                                m_uiUserNameErrorText.setVisibility(View.VISIBLE);
                            }

                            if(error.field.equalsIgnoreCase("emailAddress"))
                            {
                                // Only the duplicate code reads as already existing; any other
                                // email error code shows as invalid.
                                m_uiEmailErrorText
                                        .setText(error.error
                                                .equalsIgnoreCase("duplicate")
                                                ? "Already Exists"
                                                : "Invalid");
                                m_uiEmailErrorText.setVisibility(View.VISIBLE);
                            }
                        }
                    }
                }
            });
        }

    }

    /**
     * Inflates the layout and binds the views. One shared TextWatcher revalidates on each change
     * in any of the seven inputs. Tapping the birthday field opens the date picker, and disclaimer
     * links open in an in-app web dialog.
     */
    @Override
    protected void init()
    {
        super.init();

        Context context = getContext();

        setContentView(R.layout.memberservices_register);

        m_hasAttemptedSubmit = false;

        TextWatcher textChanged = new TextWatcher()
        {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i2, int i3)
            {
                // Quiet validation: only the field being typed in can show an error, and the
                // handler gets the overall result.
                validate();
            }

            @Override
            public void afterTextChanged(Editable editable)
            {

            }
        };

        m_uiBirthdayErrorTxt = (UIText) this.findViewById(R.id.birthdayErrorTxt);

        m_uiFirstNameTxt = (TextView) this.findViewById(R.id.firstNameTxt);
        m_uiFirstNameErrorTxt = (TextView) this.findViewById(R.id.firstNameErrorTxt);

        m_uiLastNameTxt = (TextView) this.findViewById(R.id.lastNameTxt);
        m_uiLastNameErrorTxt = (TextView) this.findViewById(R.id.lastNameErrorTxt);

        m_uiBirthdayTxt = (TextView) this.findViewById(R.id.birthdayTxt);
        m_uiUserNameTxt = (TextView) this.findViewById(R.id.userNameTxt);
        m_uiEmailTxt = (TextView) this.findViewById(R.id.emailTxt);
        m_uiPasswordTxt = (TextView) this.findViewById(R.id.passwordTxt);
        m_uiPasswordConfirmTxt = (TextView) this.findViewById(R.id.passwordConfirmTxt);

        m_uiUserNameErrorText = (UIText) this.findViewById(R.id.userNameErrorText);
        m_uiEmailErrorText = (UIText) this.findViewById(R.id.emailErrorText);
        m_uiPasswordErrorText = (UIText) this.findViewById(R.id.passwordErrorText);
        m_uiDisclaimerText = (UIText) this.findViewById(R.id.disclaimerText);
        m_uiPasswordConfirmErrorTxt = (UIText) this.findViewById(R.id.confirmPasswordErrorText);
        m_uiSubmitBtn = (RelativeLayout) this.findViewById(R.id.submitBtn);

        m_uiSubmitBtn.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                submit();
            }
        });

        // Runs after the lookups above, because it touches the error labels bound there.
        hideErrorFields();


        m_uiFirstNameTxt.addTextChangedListener(textChanged);
        m_uiLastNameTxt.addTextChangedListener(textChanged);
        m_uiBirthdayTxt.addTextChangedListener(textChanged);
        m_uiUserNameTxt.addTextChangedListener(textChanged);
        m_uiEmailTxt.addTextChangedListener(textChanged);
        m_uiPasswordTxt.addTextChangedListener(textChanged);
        m_uiPasswordConfirmTxt.addTextChangedListener(textChanged);

        m_uiDisclaimerText.setMovementMethod(new CustomLinkMovementMethod(new CustomLinkMovementMethod.URLHandler() {
            @Override
            public void onURLClicked(String p_URL) {
                String title = "";

                // A URL matching neither stored link opens with an empty title.
                if(p_URL.equals(m_termsURL))title = "terms";
                else if(p_URL.equals(m_privacyURL))title = "privacy";

               UIWebViewDialog.create(getContext(),p_URL,title).show();
            }
        }));

        m_uiBirthdayTxt.setOnClickListener(new OnClickListener() {
            public void onClick(View v) {
                showBirthdayDatePicker();
            }
        });

        // Single popup instance whose button always routes through hidePopupMessage, which
        // dismisses it and revalidates.
        m_uiMessagePopup = new UIMessage(context);
        m_uiMessagePopup.setButtonClickedHandler(new View.OnClickListener()
        {
            @Override
            public void onClick(View view)
            {
                hidePopupMessage();
            }
        });

    }

    /**
     * Hides the soft keyboard and clears focus from all seven inputs. With no field focused, the
     * rule that shows an error while typing in a field stops applying until a field regains focus.
     */
    protected void closeKeyboard()
    {
        InputMethodManager imm = (InputMethodManager)getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(getWindowToken(),0);

        m_uiFirstNameTxt.clearFocus();
        m_uiLastNameTxt.clearFocus();
        m_uiBirthdayTxt.clearFocus();
        m_uiUserNameTxt.clearFocus();
        m_uiEmailTxt.clearFocus();
        m_uiPasswordTxt.clearFocus();
        m_uiPasswordConfirmTxt.clearFocus();

    }

    /**
     * Runs all seven checks without stopping at the first failure, so every label updates in one
     * pass. With p_showErrorMessages true, failing fields show their labels and a summary popup
     * appears. With false, only the focused, non-empty field shows an error. The birthday check
     * takes no flag and decides by m_hasAttemptedSubmit instead.
     */
    protected boolean doValidation(Boolean p_showErrorMessages)
    {
        Boolean validationSuccess = true;
        RegisterParams registerParams = getData();

        if(!validateFirstName(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validateLastName(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validateDateOfBirth())
        {
            validationSuccess = false;
        }

        if(!validateUserName(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validateEmail(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validateConfirmationPassword(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validatePassword(registerParams, p_showErrorMessages))
        {
            validationSuccess = false;
        }

        if(!validationSuccess && p_showErrorMessages)
        {
            showPopupMessage(getContext().getResources().getString(R.string.memberservices_invalidFields),getContext().getResources().getString(R.string.memberservices_invalidSubmission));
        }

        return validationSuccess;
    }

    /**
     * Hides six error labels; the confirmation password label is set only by
     * validateConfirmationPassword.
     */
    protected void hideErrorFields()
    {
        m_uiBirthdayErrorTxt.setVisibility(View.GONE);
        m_uiEmailErrorText.setVisibility(View.GONE);
        m_uiFirstNameErrorTxt.setVisibility(View.GONE);
        m_uiLastNameErrorTxt.setVisibility(View.GONE);
        m_uiPasswordErrorText.setVisibility(View.GONE);
        m_uiUserNameErrorText.setVisibility(View.GONE);
    }

    /**
     * The spinner lives in the shared popup, so removing the popup ends it.
     */
    protected void hideLoading()
    {
        m_uiMessagePopup.remove();
    }

    /**
     * Revalidates after closing so the handler gets the current result again, since a submit may
     * have reported false.
     */
    protected void hidePopupMessage()
    {
        m_uiMessagePopup.remove();
        validate();
    }

    /**
     * Creates the picker lazily on first use, preset to today minus eighteen years, and stores
     * that date as the selection. The age check therefore passes as soon as the picker is first
     * opened, even before the user picks anything.
     */
    protected void showBirthdayDatePicker()
    {

        if(m_uiDatePicker == null)
        {
            Calendar eighteenYearsAgo = Calendar.getInstance();
            eighteenYearsAgo.add(Calendar.YEAR,-18);

            m_lastSelectedDate = eighteenYearsAgo;
            m_uiDatePicker = new UIDatePicker(getContext());
            m_uiDatePicker.setTitle(getContext().getResources().getString(R.string.memberservices_enterBirthday));
            m_uiDatePicker.setDateHandler(this);
            m_uiDatePicker.setDate(eighteenYearsAgo);
        }

        closeKeyboard();
        m_uiDatePicker.show();

    }

    /**
     * Switches the shared popup to its spinner and attaches it over this form.
     */
    protected void showLoading()
    {
        m_uiMessagePopup.showLoading();
        m_uiMessagePopup.addTo(this);
    }

    protected void showPopupMessage(String p_mainText, String p_subText)
    {
        m_uiMessagePopup.setMainText(p_mainText);
        m_uiMessagePopup.setSubText(p_subText);
        m_uiMessagePopup.setSubTextVisibility(true);
        m_uiMessagePopup.setButtonVisibility(true);
        m_uiMessagePopup.addTo(this);
    }

    /**
     * Quiet validation whose result is pushed to the handler; used by the text watcher, after a
     * failed response, and when the popup closes.
     */
    protected void validate()
    {
        m_validationHandler.onValidationChanged(doValidation(false));
    }

    //
    // validation fields, return true or false
    //

    protected boolean validateConfirmationPassword(RegisterParams p_params, boolean p_showError)
    {
        // Fails when the text differs from the password, compared exactly; two empty fields match
        // and pass here, which leaves the empty password to validatePassword. A mismatch shows the
        // label while typing in this field or when errors are forced. An empty field hides the
        // label, and any other state leaves it as it was.
        boolean validationSuccess = false;
        String confirmPassword = m_uiPasswordConfirmTxt.getText().toString();

        if(!p_params.password.equals(confirmPassword))
        {
            if((m_uiPasswordConfirmTxt.isFocused() && confirmPassword.length() > 0) || p_showError)
            {
                m_uiPasswordConfirmErrorTxt.setVisibility(View.VISIBLE);
            }
            else if(confirmPassword.length() == 0)
            {
                m_uiPasswordConfirmErrorTxt.setVisibility(View.GONE);
            }

        }
        else
        {
            m_uiPasswordConfirmErrorTxt.setVisibility(View.GONE);
            validationSuccess = true;
        }
        return validationSuccess;
    }

    /**
     * EmailValidator decides the format. Failing text shows the invalid label only while this
     * field is focused and non-empty, or when errors are forced. Clearing the field hides the
     * label, and any other state leaves it as it was.
     */
    protected boolean validateEmail(RegisterParams p_params, boolean p_showError)
    {
        boolean validationSuccess = false;

        if(EmailValidator.validate(p_params.emailAddress))
        {
            m_uiEmailErrorText.setVisibility(View.GONE);
            validationSuccess = true;
        }
        else
        {
            if((m_uiEmailTxt.isFocused() && p_params.emailAddress.length() > 0) || p_showError)
            {
                m_uiEmailErrorText.setText(getContext().getResources().getString(R.string.memberservices_invalid));
                m_uiEmailErrorText.setVisibility(View.VISIBLE);
            }
            else if(p_params.emailAddress.length() == 0)
            {
                m_uiEmailErrorText.setVisibility(View.GONE);
            }
        }

        return validationSuccess;
    }

    /**
     * An empty first name fails, and its label appears only on a forced check, never while typing.
     * Any non-empty text passes, even spaces.
     */
    protected boolean validateFirstName(RegisterParams p_params, boolean p_showError)
    {
        boolean validationSuccess = false;

        if(p_params.firstName.equals(""))
        {
            if(p_showError)
            {
                m_uiFirstNameErrorTxt.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            m_uiFirstNameErrorTxt.setVisibility(View.GONE);
            validationSuccess = true;
        }

        return validationSuccess;
    }

    /**
     * Same rule as the first name, applied to the last name field and its label.
     */
    protected boolean validateLastName(RegisterParams p_params, boolean p_showError)
    {
        boolean validationSuccess = false;

        if(p_params.lastName.equals(""))
        {
            if(p_showError)
            {
                m_uiLastNameErrorTxt.setVisibility(View.VISIBLE);
            }
        }
        else
        {
            m_uiLastNameErrorTxt.setVisibility(View.GONE);
            validationSuccess = true;
        }

        return validationSuccess;
    }

    /**
     * Passes only for eight or more characters with at least one letter and one digit, using
     * Character's Unicode tests. passwordIsInvalid starts true and is cleared by either failure,
     * so it is true only for a passing password. Examples: "abcdefg1" passes, "abc1" fails with
     * the too-short text, and "abcdefgh" fails with the invalid text.
     */
    protected boolean validatePassword(RegisterParams p_params, boolean p_showError)
    {
        boolean validationSuccess = false;
        String password = p_params.password;
        boolean passwordIsInvalid = true;
        boolean containsLetters = false;
        boolean containsNumbers = false;
        boolean tooShort = false;
        int passwordLength = password.length();

        if(passwordLength < 8)
        {
            tooShort = true;
            passwordIsInvalid = false;
        }

        for(int i=0;i<passwordLength;i++)
        {
            if(Character.isDigit(password.charAt(i)))
            {
                containsNumbers = true;
            }

            if(Character.isLetter(password.charAt(i)))
            {
                containsLetters = true;
            }
        }

        if(!containsNumbers || !containsLetters)
        {
            passwordIsInvalid = false;
        }

        if(passwordIsInvalid)
        {
            m_uiPasswordErrorText.setVisibility(View.GONE);
            validationSuccess = true;
        }
        else
        {
            if((m_uiPasswordTxt.isFocused() && password.length() > 0) || p_showError)
            {

                // Length takes priority: a short password shows the too-short text even if it also
                // lacks a letter or digit.
                if(tooShort)
                {
                    m_uiPasswordErrorText.setText(getContext().getResources().getString(R.string.memberservices_tooShort));
                }
                else
                {
                    m_uiPasswordErrorText.setText(getContext().getResources().getString(R.string.memberservices_invalid));
                }

                m_uiPasswordErrorText.setVisibility(View.VISIBLE);
            }
            else if(password.length() == 0)
            {
                m_uiPasswordErrorText.setVisibility(View.GONE);
            }
        }

        return validationSuccess;
    }

    /**
     * Fails when empty or when CharacterValidator rejects it as not alphanumeric; the label
     * follows the same focus, forced and empty rules as the email check.
     */
    protected boolean validateUserName(RegisterParams p_params, boolean p_showError)
    {
        boolean validationSuccess = true;

        if(p_params.username.equals("") || !CharacterValidator.validateAlphaNumeric(p_params.username))
        {
            if((m_uiUserNameTxt.isFocused() && p_params.username.length() > 0) || p_showError)
            {
                m_uiUserNameErrorText.setVisibility(View.VISIBLE);
                m_uiUserNameErrorText.setText(getContext().getResources().getString(R.string.memberservices_invalid));
            }
            else if(p_params.username.length() == 0)
            {
                m_uiUserNameErrorText.setVisibility(View.GONE);
            }
            validationSuccess = false;
        }
        else
        {
            m_uiUserNameErrorText.setVisibility(View.GONE);
        }

        return validationSuccess;
    }

    /**
     * Reads the birthday text only to test for emptiness; the age test uses m_lastSelectedDate. An
     * empty field after a submit attempt fails as invalid. Otherwise, a stored date later than
     * today minus eighteen years fails as too young. A date at or before that cutoff passes, as
     * does an empty field before any submit with no stored date.
     */
    protected boolean validateDateOfBirth()
    {
        boolean validationSuccess = true;
        RegisterParams registerParams = getData();
        Calendar eighteenYearsAgo = Calendar.getInstance();
        eighteenYearsAgo.add(Calendar.YEAR,-18);

        if(registerParams.dateOfBirth.equals("") && m_hasAttemptedSubmit)
        {
            validationSuccess = false;
            m_uiBirthdayErrorTxt.setVisibility(View.VISIBLE);
            m_uiBirthdayErrorTxt.setText(getContext().getResources().getString(R.string.memberservices_invalid));
        }
        else
        {
            if(m_lastSelectedDate != null)
            {
                // compareTo compares exact instants in milliseconds: a birthday one year after the
                // cutoff is greater and fails, while the cutoff instant itself, or anything
                // earlier, passes.
                if(m_lastSelectedDate.compareTo(eighteenYearsAgo) > 0)
                {
                    validationSuccess = false;
                    m_uiBirthdayErrorTxt.setVisibility(View.VISIBLE);
                    m_uiBirthdayErrorTxt.setText(getContext().getResources().getString(R.string.memberservices_tooYoung));
                }
                else
                {
                    m_uiBirthdayErrorTxt.setVisibility(View.GONE);
                }
            }
            else
            {
                m_uiBirthdayErrorTxt.setVisibility(View.GONE);
            }
        }

        return validationSuccess;

    }

    //
    // UIDatePicker.DatePickerEventHandler
    //

    @Override
    public void DatePickerDateChanged(Calendar p_calendar)
    {
        // Formats the picked date in the device's short date format. The date is stored before the
        // text is set because setText fires the text watcher, whose validate() reads
        // m_lastSelectedDate and reports to the handler. The doValidation call after that repeats
        // the check without reporting.
        java.text.DateFormat dateFormat = android.text.format.DateFormat.getDateFormat(getContext().getApplicationContext());
        String date = dateFormat.format(p_calendar.getTime());
        m_lastSelectedDate = p_calendar;

        m_uiBirthdayTxt.setText(date);
        m_uiDatePicker.dismiss();

        doValidation(false);
    }

}
