/*
 * Lets the user pick the app language and restarts the home screen. onCreateView reads the message
 * and language from the arguments, checks the matching radio button, applies the text styles and
 * opens the LANGUAGE_TYPE shared preferences. When the radio selection changes, the listener
 * stores an int under "LANG" (2 for the urdu button, 1 for english), saves it and starts
 * HomeActivity with CLEAR_TOP and NEW_TASK and no transition animation. onResume shows the message
 * as the title, and the back item pops the back stack.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentSettingBinding;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;

public class SettingFragment extends Fragment {


    private SharedPreferences.Editor editor;
    private SharedPreferences prefs;
    private String message;
    /**
     * Static, so every instance shares the last chosen value; it is set only in the radio
     * listener.
     */
    private static int language_type;
    /**
     * The preferences file name, used for both prefs and editor.
     */
    public static final String MY_PREFS_NAME = "LANGUAGE_TYPE";
    private OnFragmentInteractionListener mListener;
    private RadioGroup radioGroup;
    private FragmentSettingBinding binding;
    private RadioButton urdu;
    private RadioButton english;
    private String mLanguage;
    Toast toast;

    public SettingFragment() {
        // Required empty public constructor
    }
    public RadioButton radioButton;


    /**
     * The message and language are kept in the arguments, so a fragment that the system recreates
     * still has them.
     */
    public static SettingFragment newInstance(String message,String language) {
        SettingFragment fragment = new SettingFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("language", language);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {

        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_setting, container, false);
        message = getArguments().getString("message");
        mLanguage = getArguments().getString("language");

        setHasOptionsMenu(true);

            prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);
            // The editor comes from the same preferences file as prefs, so what it writes lands in
            // the file that prefs reads.
            editor = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE).edit();


        View view = binding.getRoot();

        // Only "ur" and "en" check a button; any other value leaves both unchecked and keeps the
        // layout's default styles.
        if(mLanguage.equals("ur"))
        {
            // Checking the button here, before the listener is attached below, avoids a change
            // callback, so opening the screen does not restart the activity.
            binding.urdu.setChecked(true);
            binding.mainHeading.setTextAppearance(getContext(), R.style.DetailFont);
        }
        else if(mLanguage.equals("en"))
        {
            binding.english.setChecked(true);
            binding.english.setTextAppearance(getContext(), R.style.Font_en);
            binding.urdu.setTextAppearance(getContext(), R.style.Font_en);
            binding.mainHeading.setTextAppearance(getContext(), R.style.DetailFont_en);

        }

        binding.radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {

                // checkedId is the id of the newly checked button; a change to urdu stores 2 and a
                // change to english stores 1.
                if(checkedId== binding.urdu.getId()) {

                    language_type=2;
                    binding.urdu.setChecked(true);
                    editor.putInt("LANG",language_type);

                }
                else if(checkedId== binding.english.getId()){
                    language_type=1;
                    editor.putInt("LANG",language_type);
                    binding.english.setChecked(true);

                }
                // apply queues the write in the background before the restart is requested, and
                // commit afterwards writes synchronously.
                editor.apply();
                moveToNewActivity();
                editor.commit();

            }
        });


        return view;
    }

    private void moveToNewActivity()
    {
        Intent i=new Intent(getActivity(),HomeActivity.class);
        // With CLEAR_TOP, an existing HomeActivity in the task has the activities above it
        // removed; NEW_TASK allows the start outside an existing task.
        i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP|
                Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(i);
        // Passing 0 for both animations makes the restart appear without a transition.
        getActivity().overridePendingTransition(0, 0);

    }
    public void onButtonPressed(Uri uri) {
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onResume() {
        super.onResume();

        ((HomeActivity) getActivity())
                .setActionBarTitle(message);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The host activity must implement this fragment's OnFragmentInteractionListener, or
            // attaching fails immediately.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onCreateOptionsMenu(Menu menu, MenuInflater inflater) {

        inflater.inflate(R.menu.back, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == R.id.action_back)
        {
            Log.i("item id ",""+item.getItemId());
            // Pops this fragment off the back stack, then the method still returns super's result.
            onBackPressed();
        }
        return super.onOptionsItemSelected(item);
    }
    private void onBackPressed()
    {
        getActivity().getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
    public void checkButton(View v){

        // getCheckedRadioButtonId returns -1 when no button in the group is checked.
        int radioId = binding.radioGroup.getCheckedRadioButtonId();

    }

}
