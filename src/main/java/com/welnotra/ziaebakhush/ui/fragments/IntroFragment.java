/*
 * Shows one fixed description entry with pinch-to-zoom text. onCreate reads the message and
 * language from the arguments. onCreateView loads the entry with QueryHandler.getSubCatDetail
 * using a fixed id, closes the database, renders the entry's HTML description and attaches a
 * two-finger touch listener. The zoom state lives in mRatio, which is added to a base text size of
 * 18. mBaseDist and mBaseRatio record the finger spread and the ratio at the moment the second
 * finger lands, so each later move scales from that starting point. The message becomes the action
 * bar title in onResume.
 */
package com.welnotra.ziaebakhush.ui.fragments;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnotra.ziaebakhush.R;
import com.welnotra.ziaebakhush.databinding.FragmentIntroBinding;
import com.welnotra.ziaebakhush.ui.activities.HomeActivity;
import com.welnotra.ziaebakhush.ui.data.real.DataBaseHelper;
import com.welnotra.ziaebakhush.ui.data.real.QueryHandler;
import com.welnotra.ziaebakhush.ui.models.SubCatView;

import java.io.IOException;

public class IntroFragment extends Fragment implements View.OnTouchListener{

    private String mMessage;
    private OnFragmentInteractionListener mListener;
    private FragmentIntroBinding binding;
    private SQLiteDatabase db=null;
    /**
     * Holds the entry's name and description. It is read only in onCreateView, after the database
     * is closed.
     */
    private SubCatView mlist=null;
    private String Language;
    private Toast toast;
    /**
     * Starts at 1, so the description first shows at 18 + 1 = 19 sp.
     */
    private float mRatio = 1.0f;
    private int mBaseDist;
    private float mBaseRatio;
    /**
     * The change in finger spread, in pixels, that doubles or halves the scale: spreading by 200
     * px gives a factor of 2, and pinching in by 200 px gives 0.5.
     */
    private static final float step = 200.0f;



    public IntroFragment() {
        // Required empty public constructor
    }

    /**
     * The message and language are kept in the arguments, so a fragment that the system recreates
     * still has them. The message becomes the action bar title in onResume.
     */
    public static IntroFragment newInstance(String message,String language) {
        IntroFragment fragment = new IntroFragment();
        Bundle args = new Bundle();
        args.putString("message", message);
        args.putString("language", language);
        fragment.setArguments(args);

        return fragment; }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires arguments from newInstance; without them getArguments returns null and this
        // line throws.
        mMessage = getArguments().getString("message");
        Language = getArguments().getString("language");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {


        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_intro, container, false);

        Log.e("habiba","hai");
        try {
            // On IOException db stays null, and getSubCatDetail below receives null.
            db = new DataBaseHelper(getContext()).getWritableDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Only "ur" selects the Urdu detail styles; any other language gets the _en styles.
        if(Language.equals("ur"))
        {
            binding.rootTextView.setTextAppearance(getContext(), R.style.DetailFont);
            binding.descriptionView.setTextAppearance(getContext(), R.style.DetailFontTheme);
        }
        else
        {
            binding.rootTextView.setTextAppearance(getContext(), R.style.DetailFont_en);
            binding.descriptionView.setTextAppearance(getContext(), R.style.DetailFontTheme_en);
        }

        // The entry id is fixed, so every instance shows the same entry in the chosen language.
        // The database is closed right after because the rest of the method uses only the returned
        // object.
        mlist = QueryHandler.getSubCatDetail(db,5035,Language);
        db.close();

        binding.rootTextView.setText(mlist.getName());

        // TextUtils.concat keeps the spans of the Spanned, so its formatting reaches the view.
        Spanned desc = Html.fromHtml(mlist.getDescription());
        binding.descriptionView.setText(TextUtils.concat("   ", desc, "   "));

        // setTextSize with a plain float uses sp units, so this sets 19 sp while mRatio is at its
        // initial 1.
        binding.descriptionView.setTextSize(18+mRatio);

        // Two-finger pinch scales the description text size
        binding.descriptionView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {


                // Only events with exactly two pointers change the size. One- or three-finger
                // events skip this block but still reach the return true below.
                if (event.getPointerCount() == 2) {
                    int action = event.getAction();
                    Log.e("hello ",binding.descriptionView.toString());
                    // Masking strips the pointer-index bits from getAction, so ACTION_POINTER_DOWN
                    // matches whichever finger index went down.
                    int pureaction = action & MotionEvent.ACTION_MASK;
                    if (pureaction == MotionEvent.ACTION_POINTER_DOWN) {
                        // Captures the starting spread and ratio, so the scale below is relative
                        // to the pinch start, not cumulative across moves.
                        mBaseDist = getDistance(event);
                        mBaseRatio = mRatio;
                    } else {
                        // For example, with a base spread of 300 px and a current spread of 500
                        // px, delta is 1 and multi is 2, so a base ratio of 1 becomes 2 and the
                        // size becomes 20 sp.
                        float delta = (getDistance(event) - mBaseDist) / step;
                        float multi = (float) Math.pow(2, delta);
                        // Clamps the ratio to the range 0.1 to 1024, so the size never drops below
                        // 18.1 sp.
                        mRatio = Math.min(1024.0f, Math.max(0.1f, mBaseRatio * multi));
                        // A tighter cap then holds the size at no more than 18 + 47.504753 =
                        // 65.504753 sp. The previous toast is cancelled first, so repeated moves
                        // replace the message instead of queuing more.
                        if(mRatio>47.504753)
                        {
                            mRatio=47.504753f;
                            if (toast != null){
                                toast.cancel();
                            }
                            toast = Toast.makeText(getContext(), "Text is zoom enough to see", Toast.LENGTH_SHORT);
                            toast.show();
                        }
                        binding.descriptionView.setTextSize( 18+mRatio);

                    } }

                // Returning true for every event marks it as consumed by this listener, so the
                // view's own onTouchEvent is not called.
                return true;
            }

        });

         return binding.getRoot();


    }

    /**
     * Gives the distance between pointers 0 and 1. Each difference is truncated to int before
     * squaring: dx 3 and dy 4 give 5.
     */
    private int getDistance(MotionEvent event) {
        int dx = (int) (event.getX(0) - event.getX(1));
        int dy = (int) (event.getY(0) - event.getY(1));
        return (int) Math.sqrt(dx * dx + dy * dy); }



    public void onButtonPressed(Uri uri) {
        // Forwards the uri only while attached, since mListener is null before onAttach and after
        // onDetach.
        if (mListener != null) {
            mListener.onFragmentInteraction(uri);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            // The host activity must implement the interface, or attaching fails immediately.
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        mListener = null;
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }

    @Override
    public void onResume() {
        super.onResume();
        ((HomeActivity) getActivity())
                .setActionBarTitle(mMessage);
    }


    @Override
    public boolean onTouch(View view, MotionEvent event) {


    // Returning false here leaves touches to default handling; the pinch logic is in the anonymous
    // listener set on descriptionView.
    return false;
}


}
