/*
 * Lets a user edit a stored profile in two steps and post it to the server. onCreate binds the
 * views and fills them from the "userData" SharedPreferences. From then on the listeners keep the
 * fields gender, districtName, birthDate, passion and hobbyList in step with the widgets. The Next
 * button runs checkUserData, which swaps the first layout for the tag layout that holds the
 * profession and hobby check boxes; the check button then calls postUserData, which builds a
 * UserProfileModel and hands it to ProfileUpdateModel.netWorkCall with this activity as callback.
 * onSuccess writes the same values back to the preferences and opens MyProfileActivity, and the
 * value last given to getUrl after an image pick becomes the imageUrl that gets posted.
 */
package com.lambda.quizbuzz.updateActivity.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;

import com.bumptech.glide.Glide;
import com.lambda.quizbuzz.MyProfileActivity;
import com.lambda.quizbuzz.R;
import com.lambda.quizbuzz.profileCreateActivity.view.ProfileCreateActivity;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateInterface;
import com.lambda.quizbuzz.updateActivity.model.ProfileUpdateModel;
import com.lambda.quizbuzz.updateActivity.model.UserProfileModel;
import com.lambda.quizbuzz.utils.Config;
import com.lambda.quizbuzz.utils.DatePickerDialogBox;
import com.lambda.quizbuzz.utils.DatePresenter;
import com.lambda.quizbuzz.utils.Encode;
import com.lambda.quizbuzz.utils.InternetChecking;
import com.lambda.quizbuzz.utils.MyToast;
import com.lambda.quizbuzz.utils.imageUpload.GetImage;
import com.lambda.quizbuzz.utils.imageUpload.ImageUpload;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Acts as its own listener for clicks, check box changes, the date dialog (date), the image upload
 * (getUrl) and the network result (onSuccess), so all working state lives in the fields below.
 */
public class ProfileUpdateActivity extends AppCompatActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener, DatePresenter, GetImage, ProfileUpdateInterface {

    private EditText nameEditText;
    private Spinner spinnerDistrict;
    private CardView datePicker;

    /**
     * The six profession boxes are forced to act as a single choice in onCheckedChanged, while the
     * twelve hobby boxes allow any number to be checked.
     */
    private CheckBox passionCheckBox1, passionCheckBox2, passionCheckBox3, passionCheckBox4, passionCheckBox5, passionCheckBox6, hobbyCheckBox1, hobbyCheckBox2, hobbyCheckBox3, hobbyCheckBox4, hobbyCheckBox5,
            hobbyCheckBox6, hobbyCheckBox7, hobbyCheckBox8, hobbyCheckBox9, hobbyCheckBox10, hobbyCheckBox11, hobbyCheckBox12;
    private RadioGroup radioGroup;
    private RadioButton maleButton, femaleButton, otherButton;
    private TextView dateTextView;
    private ImageView backButton, nextButton, tagBackButton, checkButton;
    private LinearLayout updateLayout, tagLayout;
    private List<String> hobbyList;
    /**
     * Holds only the twelve hobby boxes; onCheckedChanged uses membership in it to tell a hobby
     * event from a profession event, and setUserData walks it to restore saved hobbies.
     */
    private List<CheckBox> checkBoxList;
    /**
     * Label of the one selected profession box, or empty when none is selected; postUserData
     * refuses to post while it is empty.
     */
    private String passion = "";
    private String birthDate = "";
    private String gender = "";
    /**
     * imageUrl starts as the stored URL and is replaced by getUrl; postUserData falls back to the
     * stored value when it is empty.
     */
    private String name, districtName, email = "", imageUrl = "";
    private String number = "";
    private CircleImageView profileImage;
    private Uri imageUri;
    /**
     * Request code that onActivityResult matches to recognise the gallery result.
     */
    private static final int PICK_IMAGE = 20;
    private String uid;
    /**
     * Read from the launching intent: 1 or 2 sends back navigation to ProfileCreateActivity, and
     * any other value, including the default 0 when the extra is absent, sends it to
     * MyProfileActivity.
     */
    private int activityCode;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        activityCode = getIntent().getIntExtra("activityCode", 0);
        setContentView(R.layout.activity_profile_update);
        // Order matters: initialize must run first because every later step uses its views and
        // checkBoxList, and setUserData runs before setSpinner so districtName is already loaded
        // when the spinner looks for the saved district to preselect.
        initialize();
        setRadioGroup();
        setUserData();
        setSpinner();
    }

    /**
     * Loads the saved profile from the "userData" preferences into the widgets. initialize has
     * already registered this activity as the check box listener, so every setChecked here fires
     * onCheckedChanged, which styles the boxes and rebuilds passion and hobbyList as a side
     * effect. Profession boxes are restored before hobby boxes, so when a saved profession
     * matches, the first onCheckedChanged call comes from a profession box.
     */
    private void setUserData() {

        SharedPreferences preferences = getSharedPreferences("userData", MODE_PRIVATE);
        birthDate = preferences.getString("dateOfBirth", "");
        String name = preferences.getString("name", "");
        number = preferences.getString("phone", "");
        districtName = preferences.getString("districtName", "");
        passion = preferences.getString("profession", "");
        gender = preferences.getString("gender", "");
        email = preferences.getString("emailId", "");
        imageUrl = preferences.getString("imageUrl", "");
        String hobby = preferences.getString("hobby", "");

        // stored hobby list is in List.toString() form: strip the brackets
        try {
            // For an empty stored value substring(1, -1) throws; the exception is ignored and
            // hobby stays empty, so the split below yields one empty item that matches no label
            // with visible text.
            hobby = hobby.substring(1, hobby.length() - 1);
        } catch (Exception ignored) {

        }

        nameEditText.setText(name);

        // Glide failures are ignored here; the stored URL is shown when present, otherwise the
        // bundled dummy_image drawable.
        try {
            if (imageUrl != null && !imageUrl.isEmpty()) {
                Glide.with(getApplicationContext()).load(imageUrl).
                        into(profileImage);
            } else {
                Glide.with(getApplicationContext()).load(R.drawable.dummy_image).
                        into(profileImage);
            }
        } catch (Exception ignored) {

        }

        // Example: a stored value "[a, b]" becomes "a, b" and splits into "a" and " b"; the
        // whitespace stripping in the loop below removes the leading space so both can match.
        List<String> items = Arrays.asList(hobby.split(","));
        maleButton = findViewById(R.id.maleRadioButtonID);
        femaleButton = findViewById(R.id.femaleRadioButtonID);
        otherButton = findViewById(R.id.otherRadioButtonID);

        // This placeholder text is what checkUserData compares against to detect that no date was
        // chosen.
        if (!birthDate.isEmpty()) {
            dateTextView.setText(birthDate);
        } else {
            dateTextView.setText("তারিখ/মাস/বছর");
        }

        // The stored gender is compared with the radio button labels, so it must be saved as label
        // text, as the radio group listener produces it; checking a button here also fires that
        // listener, which sets gender to the same text again.
        if (maleButton.getText().toString().equals(gender)) {
            gender = maleButton.getText().toString();
            maleButton.setChecked(true);
        } else if (femaleButton.getText().toString().equals(gender)) {
            gender = femaleButton.getText().toString();
            femaleButton.setChecked(true);
        } else if (otherButton.getText().toString().equals(gender)) {
            gender = otherButton.getText().toString();
            otherButton.setChecked(true);
        }


        // This only sets the spinner prompt; the actual preselection of the stored district
        // happens in setSpinner.
        if (!districtName.isEmpty()) {
            spinnerDistrict.setPrompt(districtName);
        }

        // A stored profession checks the box whose label equals it exactly; through
        // onCheckedChanged this also sets passion and unchecks the other profession boxes.
        if (passion != null && !passion.isEmpty()) {
            List<CheckBox> passionCheckBoxList = new ArrayList<>();
            passionCheckBoxList.add(passionCheckBox1);
            passionCheckBoxList.add(passionCheckBox2);
            passionCheckBoxList.add(passionCheckBox3);
            passionCheckBoxList.add(passionCheckBox4);
            passionCheckBoxList.add(passionCheckBox5);
            passionCheckBoxList.add(passionCheckBox6);

            for (int i = 0; i < passionCheckBoxList.size(); i++) {
                if (passionCheckBoxList.get(i).getText().toString().equals(passion)) {
                    passionCheckBoxList.get(i).setChecked(true);
                }
            }
        }


        // Matching ignores all whitespace and letter case on both sides, so a saved item " ab C"
        // checks a box labelled "Abc".
        for (int i = 0; i < checkBoxList.size(); i++) {
            String checkBoxName = checkBoxList.get(i).getText().toString();

            for (String data : items) {


                String convertedHobby = data.replaceAll("\\s", "");
                String convertedCheckBoxName = checkBoxName.replaceAll("\\s", "");


                if (convertedHobby.equalsIgnoreCase(convertedCheckBoxName)) {
                    checkBoxList.get(i).setChecked(true);
                }
            }
        }


    }

    /**
     * Binds every view and registers the listeners. The listeners must be in place before
     * setUserData runs, so that restoring saved state goes through the same styling path as user
     * taps; checkBoxList is filled in hobby order 1 to 12.
     */
    private void initialize() {

        hobbyList = new ArrayList<>();
        checkBoxList = new ArrayList<>();

        nameEditText = findViewById(R.id.nameUpdateEditTextID);
        spinnerDistrict = findViewById(R.id.spinnerDistrictID);
        datePicker = findViewById(R.id.cardViewDatePickerID);
        dateTextView = findViewById(R.id.dateTextViewID);

        passionCheckBox1 = findViewById(R.id.passionCheckBox_1ID);
        passionCheckBox2 = findViewById(R.id.passionCheckBox_2ID);
        passionCheckBox3 = findViewById(R.id.passionCheckBox_3ID);
        passionCheckBox4 = findViewById(R.id.passionCheckBox_4ID);
        passionCheckBox5 = findViewById(R.id.passionCheckBox_5ID);
        passionCheckBox6 = findViewById(R.id.passionCheckBox_6ID);

        // hobby
        hobbyCheckBox1 = findViewById(R.id.hobbyCheckBox_1ID);
        hobbyCheckBox2 = findViewById(R.id.hobbyCheckBox_2ID);
        hobbyCheckBox3 = findViewById(R.id.hobbyCheckBox_3ID);
        hobbyCheckBox4 = findViewById(R.id.hobbyCheckBox_4ID);
        hobbyCheckBox5 = findViewById(R.id.hobbyCheckBox_5ID);
        hobbyCheckBox6 = findViewById(R.id.hobbyCheckBox_6ID);
        hobbyCheckBox7 = findViewById(R.id.hobbyCheckBox_7ID);
        hobbyCheckBox8 = findViewById(R.id.hobbyCheckBox_8ID);
        hobbyCheckBox9 = findViewById(R.id.hobbyCheckBox_9ID);
        hobbyCheckBox10 = findViewById(R.id.hobbyCheckBox_10ID);
        hobbyCheckBox11 = findViewById(R.id.hobbyCheckBox_11ID);
        hobbyCheckBox12 = findViewById(R.id.hobbyCheckBox_12ID);

        passionCheckBox1.setOnCheckedChangeListener(this);
        passionCheckBox2.setOnCheckedChangeListener(this);
        passionCheckBox3.setOnCheckedChangeListener(this);
        passionCheckBox4.setOnCheckedChangeListener(this);
        passionCheckBox5.setOnCheckedChangeListener(this);
        passionCheckBox6.setOnCheckedChangeListener(this);

        hobbyCheckBox1.setOnCheckedChangeListener(this);
        hobbyCheckBox2.setOnCheckedChangeListener(this);
        hobbyCheckBox3.setOnCheckedChangeListener(this);
        hobbyCheckBox4.setOnCheckedChangeListener(this);
        hobbyCheckBox5.setOnCheckedChangeListener(this);
        hobbyCheckBox6.setOnCheckedChangeListener(this);
        hobbyCheckBox7.setOnCheckedChangeListener(this);
        hobbyCheckBox8.setOnCheckedChangeListener(this);
        hobbyCheckBox9.setOnCheckedChangeListener(this);
        hobbyCheckBox10.setOnCheckedChangeListener(this);
        hobbyCheckBox11.setOnCheckedChangeListener(this);
        hobbyCheckBox12.setOnCheckedChangeListener(this);

        backButton = findViewById(R.id.updateBackButtonID);
        nextButton = findViewById(R.id.updateNextButtonID);
        tagBackButton = findViewById(R.id.tagLayoutBackButtonID);
        checkButton = findViewById(R.id.updateCheckButtonID);

        updateLayout = findViewById(R.id.updateLayoutID);
        tagLayout = findViewById(R.id.tagLayoutID);
        profileImage = findViewById(R.id.profile_image);

        datePicker.setOnClickListener(this);
        backButton.setOnClickListener(this);
        nextButton.setOnClickListener(this);
        tagBackButton.setOnClickListener(this);
        checkButton.setOnClickListener(this);
        profileImage.setOnClickListener(this);

        checkBoxList.add(hobbyCheckBox1);
        checkBoxList.add(hobbyCheckBox2);
        checkBoxList.add(hobbyCheckBox3);
        checkBoxList.add(hobbyCheckBox4);
        checkBoxList.add(hobbyCheckBox5);
        checkBoxList.add(hobbyCheckBox6);
        checkBoxList.add(hobbyCheckBox7);
        checkBoxList.add(hobbyCheckBox8);
        checkBoxList.add(hobbyCheckBox9);
        checkBoxList.add(hobbyCheckBox10);
        checkBoxList.add(hobbyCheckBox11);
        checkBoxList.add(hobbyCheckBox12);

    }

    /**
     * Keeps gender equal to the label of whichever button is checked; gender holds label text, not
     * a view id, and that text is what gets posted and stored.
     */
    private void setRadioGroup() {

        radioGroup = findViewById(R.id.radioGroupID);
        radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                maleButton = group.findViewById(R.id.maleRadioButtonID);
                femaleButton = group.findViewById(R.id.femaleRadioButtonID);
                otherButton = group.findViewById(R.id.otherRadioButtonID);

                if (maleButton.isChecked()) {
                    gender = maleButton.getText().toString();

                } else if (femaleButton.isChecked()) {
                    gender = femaleButton.getText().toString();
                } else if (otherButton.isChecked()) {
                    gender = otherButton.getText().toString();
                }
            }
        });
    }

    /**
     * Fills the spinner from the bd_districts string array and selects the entry that exactly
     * equals the stored districtName; if none matches, the spinner stays on its first entry.
     */
    private void setSpinner() {
        String[] districts = getResources().getStringArray(R.array.bd_districts);
        ArrayAdapter<String> adapter = new ArrayAdapter<>(this, android.R.layout.simple_spinner_item, districts);
        adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinnerDistrict.setAdapter(adapter);

        if (districtName != null && !districtName.isEmpty()) {
            for (int i = 0; i < districts.length; i++) {
                if (districts[i].equals(districtName)) {
                    spinnerDistrict.setSelection(i);
                    break;
                }
            }
        }

        // From here on, each reported selection sets districtName to the text of that array entry,
        // which is what postUserData sends.
        spinnerDistrict.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                districtName = spinnerDistrict.getSelectedItem().toString();
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {

            }
        });

    }

    /**
     * Routes the six clickable views registered in initialize.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cardViewDatePickerID:
                DatePickerDialogBox datePickerDialogBox;
                // Opens the date dialog at the current birthDate when one is known; either way the
                // dialog is given this activity as its DatePresenter, and date() stores the pick.
                if (!birthDate.isEmpty()) {
                    datePickerDialogBox = new DatePickerDialogBox(this, birthDate, this);
                } else {
                    datePickerDialogBox = new DatePickerDialogBox(this, this);
                }

                datePickerDialogBox.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                datePickerDialogBox.show();
                break;

            case R.id.profile_image:

                Intent gallery = new Intent();
                gallery.setType("image/*");
                gallery.setAction(Intent.ACTION_GET_CONTENT);
                // The picked image comes back in onActivityResult under PICK_IMAGE.
                startActivityForResult(Intent.createChooser(gallery, "Select Picture"), PICK_IMAGE);
                break;

            case R.id.updateBackButtonID:
                onBackPressed();
                break;

            case R.id.updateNextButtonID:
                // Only validates; on success it switches to the tag layout and posts nothing yet.
                checkUserData();
                break;

            case R.id.tagLayoutBackButtonID:
                // Returns from the tag step to the first step while keeping all entered state,
                // since both layouts belong to this activity.
                tagLayout.setVisibility(View.GONE);
                updateLayout.setVisibility(View.VISIBLE);
                break;

            case R.id.updateCheckButtonID:

                // Posting is attempted only when a connection is reported.
                if (InternetChecking.isInternetConnected(getApplicationContext())) {
                    postUserData();
                } else {
                    MyToast.makeToast(this, "Please check your internet");
                }


                break;
        }
    }

    /**
     * Shows the picked image at once from its local Uri, then starts the upload with the stored
     * uid; the URL that gets posted only changes once getUrl is called. A pick whose result is not
     * RESULT_OK is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK_IMAGE && resultCode == RESULT_OK) {
            imageUri = data.getData();

            Glide.with(getApplicationContext()).load(imageUri)
                    .into(profileImage);

            SharedPreferences pref = getSharedPreferences("userData", MODE_PRIVATE);
            String uid = pref.getString("uid", "");

            ImageUpload.onImageUpload(this, imageUri, this, uid);
        }
    }

    /**
     * Count of checked profession boxes, recomputed from zero on every check change.
     */
    int isProfessionCheck = 0;

    /**
     * Stays true until some profession box is seen checked; while it is true, every event takes
     * the exclusive-selection branch, including hobby events, which leave all profession boxes
     * unchecked.
     */
    boolean firstCheck = true;

    /**
     * One listener for all eighteen boxes. It enforces a single profession in three steps
     * (exclusive selection, clearing on uncheck, a count-based second pass), then rebuilds
     * hobbyList and the hobby styling from the current box states.
     */
    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {

        isProfessionCheck = 0;


        int id = compoundButton.getId();
        int[] checkBoxIds = {R.id.passionCheckBox_1ID, R.id.passionCheckBox_2ID, R.id.passionCheckBox_3ID,
                R.id.passionCheckBox_4ID, R.id.passionCheckBox_5ID, R.id.passionCheckBox_6ID};

        // && binds tighter than ||, so this reads firstCheck || (a box outside the hobby list was
        // just checked). Example: with profession box 2 selected, checking box 4 fills box 4,
        // calls setChecked(false) on box 2, which re-enters this listener, and ends with passion
        // set to box 4's label.
        if (firstCheck || isChecked && !checkBoxList.contains(compoundButton)) {
            for (int i = 0; i < checkBoxIds.length; i++) {
                CheckBox checkBox = findViewById(checkBoxIds[i]);
                if (id == checkBoxIds[i]) {
                    updateCheckBoxBackground(checkBox, R.drawable.tag_fill_shape, R.color.whiteColor);
                    passion = checkBox.getText().toString();
                } else {
                    checkBox.setChecked(false);
                    updateCheckBoxBackground(checkBox, R.drawable.tag_stroke_shape, R.color.colorAccent);
                }
            }
        } else if (!isChecked && passion.equals(compoundButton.getText().toString())) {
            passion = "";
            updateCheckBoxBackground((CheckBox) compoundButton, R.drawable.tag_stroke_shape, R.color.colorAccent);
        }


        // The first time any profession box is found checked, firstCheck turns false and is never
        // set back to true.
        for (int i = 0; i < checkBoxIds.length; i++) {
            CheckBox checkBox = findViewById(checkBoxIds[i]);


            if (checkBox.isChecked()) {
                isProfessionCheck++;
                System.out.println("hello checked " + isProfessionCheck);

                firstCheck=false;
            }

        }


        // With more than one profession box checked, the exclusive pass is repeated, keeping the
        // box that fired this event.
        if(isProfessionCheck > 1){

            for (int i = 0; i < checkBoxIds.length; i++) {
                CheckBox checkBox = findViewById(checkBoxIds[i]);
                if (id == checkBoxIds[i]) {
                    updateCheckBoxBackground(checkBox, R.drawable.tag_fill_shape, R.color.whiteColor);
                    passion = checkBox.getText().toString();
                } else {
                    checkBox.setChecked(false);
                    updateCheckBoxBackground(checkBox, R.drawable.tag_stroke_shape, R.color.colorAccent);
                }
            }

        }




        // hobbyList is rebuilt from scratch in box order 1 to 12 on every event, profession events
        // included, so afterwards it mirrors the current hobby states; for example, boxes 3 and 7
        // checked give [label3, label7].
        hobbyList.clear();
        if (hobbyCheckBox1.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox1, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox1.getText().toString());
        } else if (!hobbyCheckBox1.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox1, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox1.getText().toString());
        }

        if (hobbyCheckBox2.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox2, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox2.getText().toString());
        } else if (!hobbyCheckBox2.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox2, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox2.getText().toString());
        }

        if (hobbyCheckBox3.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox3, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox3.getText().toString());
        } else if (!hobbyCheckBox3.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox3, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox3.getText().toString());
        }

        if (hobbyCheckBox4.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox4, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox4.getText().toString());
        } else if (!hobbyCheckBox4.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox4, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox4.getText().toString());
        }

        if (hobbyCheckBox5.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox5, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox5.getText().toString());
        } else if (!hobbyCheckBox5.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox5, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox5.getText().toString());
        }

        if (hobbyCheckBox6.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox6, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox6.getText().toString());
        } else if (!hobbyCheckBox6.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox6, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox6.getText().toString());
        }

        if (hobbyCheckBox7.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox7, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox7.getText().toString());
        } else if (!hobbyCheckBox7.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox7, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox7.getText().toString());
        }

        if (hobbyCheckBox8.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox8, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox8.getText().toString());
        } else if (!hobbyCheckBox8.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox8, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox8.getText().toString());
        }

        if (hobbyCheckBox9.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox9, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox9.getText().toString());
        } else if (!hobbyCheckBox9.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox9, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox9.getText().toString());
        }

        if (hobbyCheckBox10.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox10, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox10.getText().toString());
        } else if (!hobbyCheckBox10.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox10, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox10.getText().toString());
        }

        if (hobbyCheckBox11.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox11, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox11.getText().toString());
        } else if (!hobbyCheckBox11.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox11, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox11.getText().toString());
        }

        if (hobbyCheckBox12.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox12, R.drawable.tag_fill_shape, R.color.whiteColor);
            hobbyList.add(hobbyCheckBox12.getText().toString());
        } else if (!hobbyCheckBox12.isChecked()) {
            updateCheckBoxBackground(hobbyCheckBox12, R.drawable.tag_stroke_shape, R.color.colorAccent);
            hobbyList.remove(hobbyCheckBox12.getText().toString());
        }
    }

    /**
     * Checked boxes get tag_fill_shape with whiteColor text and unchecked ones get
     * tag_stroke_shape with colorAccent; every caller passes one of these two pairs.
     */
    private void updateCheckBoxBackground(CheckBox checkBox, int drawableResId, int colorResId) {
        checkBox.setBackground(getDrawable(drawableResId));
        checkBox.setTextColor(getResources().getColor(colorResId));
    }

    /**
     * Checks the first step in the order name, gender, district, date and stops at the first gap
     * with one message; profession is checked later in postUserData because its boxes live on the
     * second layout.
     */
    private void checkUserData() {
        if (nameEditText.getText().toString().isEmpty()) {
            nameEditText.setError("Enter your name");
            nameEditText.requestFocus();
            return;
        }

        if (gender.isEmpty()) {
            toast("Please select gender");
            return;
        }

        if (districtName.isEmpty()) {
            toast("Please select district");
            return;
        }

        // Compares against the placeholder set in setUserData, so changing one of them means
        // changing the other.
        if (dateTextView.getText().toString().isEmpty() || dateTextView.getText().toString().equals("তারিখ/মাস/বছর")) {
            toast("Please select date of birth");
            return;
        }

        updateLayout.setVisibility(View.GONE);
        tagLayout.setVisibility(View.VISIBLE);
    }


    /**
     * Rereads phone, email and uid from the preferences instead of using the fields, so they match
     * the stored account. An empty uid stops with a prompt to log in again; otherwise the model is
     * built from the fields and sent, and the result arrives in onSuccess.
     */
    private void postUserData() {

        SharedPreferences pref = getSharedPreferences("userData", MODE_PRIVATE);
        number = pref.getString("phone", "");
        email = pref.getString("emailId", "");
        uid = pref.getString("uid", "");


        // name is captured only here, and onSuccess stores this value.
        name = nameEditText.getText().toString();
        if (passion.isEmpty()) {
            toast("please select profession");
            return;
        }

        if (uid.isEmpty()) {

            toast("Please logout and login again");

        } else {

            Config.getInstanceConfig().setUserId(uid);
            Log.i("number", "postUserData: " + number);

            UserProfileModel userProfileModel = new UserProfileModel();
            userProfileModel.setParName(name);
            userProfileModel.setUniqueKey(uid);
            userProfileModel.setParPhone(number);
            userProfileModel.setParDob(birthDate);
            userProfileModel.setGender(gender);
            userProfileModel.setDistrict(districtName);
            userProfileModel.setParEmail(email);
            // Hobbies are sent as List.toString() text such as "[a, b]", the same format
            // setUserData takes apart again.
            userProfileModel.setHobby(hobbyList.toString());
            userProfileModel.setProfession(passion);

            // Falls back to the stored URL, so an update without a new picture keeps the old one.
            if (imageUrl.isEmpty()) {
                imageUrl = pref.getString("imageUrl", "");
            }
            userProfileModel.setPhoto(Encode.encodeValue(imageUrl));
            // The overlay is hidden again in onSuccess, whatever the outcome.
            showProgress(true);
            ProfileUpdateModel.netWorkCall(userProfileModel, this);

        }
    }

    /**
     * Receives the date chosen in the dialog; birthDate is what gets posted, while the text view
     * is what checkUserData tests against the placeholder.
     */
    @Override
    public void date(String date) {
        birthDate = date;
        dateTextView.setText(date);
    }

    /**
     * Always starts another activity and finishes this one instead of just popping back; the back
     * arrow on the first layout also reaches here through onClick.
     */
    @Override
    public void onBackPressed() {

        if (activityCode == 1) {
            startActivity(new Intent(ProfileUpdateActivity.this, ProfileCreateActivity.class));
        } else if (activityCode == 2) {
            startActivity(new Intent(ProfileUpdateActivity.this, ProfileCreateActivity.class));
        } else {
            startActivity(new Intent(ProfileUpdateActivity.this, MyProfileActivity.class));
        }
        finish();
    }

    private void toast(String messege) {
        MyToast.makeToast(ProfileUpdateActivity.this, messege);
    }

    /**
     * Receives the outcome of the call started in postUserData. On success it writes back the
     * values just posted, under the keys setUserData reads, so the next visit shows them; imageUrl
     * is written only when non-empty, so an empty value never overwrites a stored URL.
     */
    @Override
    public void onSuccess(boolean success) {

        if (success) {

            SharedPreferences preferences = getSharedPreferences("userData", MODE_PRIVATE);
            SharedPreferences.Editor editor = preferences.edit();
            editor.putString("uid", uid);
            editor.putString("emailId", email);
            editor.putString("dateOfBirth", birthDate);
            editor.putString("districtName", districtName);
            editor.putString("phone", number);
            editor.putString("hobby", hobbyList.toString());
            editor.putString("gender", gender);
            editor.putString("profession", passion);
            editor.putString("name", name);

            if ((imageUrl != null) && (!imageUrl.isEmpty())) {
                editor.putString("imageUrl", imageUrl);
            }

            editor.apply();

            startActivity(new Intent(ProfileUpdateActivity.this, MyProfileActivity.class));
            finish();
        } else {
            MyToast.makeToast(ProfileUpdateActivity.this, "Network Error");
        }
        // Runs after both branches, including after finish() has been requested on success.
        showProgress(false);
    }

    /**
     * Loads the progress_bar drawable into the overlay image and shows the full-screen layout,
     * whose touch listener stops the buttons underneath from being pressed while the request runs.
     */
    private void showProgress(boolean isShow) {
        if (isShow) {

            ImageView progressBar = findViewById(R.id.progress_bar_image);
            Glide.with(getApplicationContext()).load(R.drawable.progress_bar).into(progressBar);

            LinearLayout layout = findViewById(R.id.progress_bar_layout);
            layout.setVisibility(View.VISIBLE);
            // swallow all touches while the progress overlay is shown
            layout.setOnTouchListener(
                    new View.OnTouchListener() {
                        @Override
                        public boolean onTouch(View v, MotionEvent event) {
                            return true;
                        }
                    });
        } else {
            // Hiding only sets visibility; the touch listener stays attached, but a GONE view
            // receives no touches.
            findViewById(R.id.progress_bar_layout).setVisibility(View.GONE);
        }
    }

    /**
     * Upload callback: stores the returned Uri as text, which postUserData encodes and sends.
     */
    @Override
    public void getUrl(Uri uri) {
        imageUrl = uri.toString();
    }

}
