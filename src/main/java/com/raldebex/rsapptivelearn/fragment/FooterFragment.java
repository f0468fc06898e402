/*
 * Builds a footer bar and fills its background, three icons and two captioned text views from
 * asset images and strings, each switched on by a "Y"/"N" flag in ResponseString. It then shows
 * exactly one of two included layouts: a plain one, or a clickable one whose tap forwards a fixed
 * message to the host through OnFragmentInteractionListener. The context and PreferenceHelper are
 * static and shared: newInstance sets them, and onAttach sets them only if they are still null.
 * The footer type travels in the arguments Bundle, is read in onCreate and decides the layout in
 * onViewCreated.
 */
package com.raldebex.rsapptivelearn.fragment;

import android.content.Context;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.raldebex.rsapptivelearn.R;
import com.raldebex.rsapptivelearn.helper.PreferenceHelper;
import com.raldebex.rsapptivelearn.interfaces.OnFragmentInteractionListener;
import com.raldebex.rsapptivelearn.model.ResponseString;
import com.raldebex.rsapptivelearn.util.Utils;

public class FooterFragment extends Fragment {
    /**
     * Bundle key under which newInstance stores the footer type and onCreate reads it back.
     */
    private static final String ARG_PARAM_TYPE = "footer_type";
    /**
     * Static, so every FooterFragment shares one helper and context, and each newInstance call
     * replaces them for all instances.
     */
    private static PreferenceHelper pHelper;
    private static Context mContext;
    private final String YES = "Y";
    private final String NO = "N";
    private String mParamType, mSubject;
    /**
     * Set only when the matching asset flag is "Y"; otherwise they stay null and are passed to
     * Utils.mSetTextImage as null.
     */
    private Drawable mTextImageLeft, mTextImageRight;
    private OnFragmentInteractionListener mListener;

    public FooterFragment() {
        // Required empty public constructor
    }

    /**
     * Stores the context before the fragment is attached, so the null check in onAttach leaves it
     * as given here; param1 is the footer type, and "footer_default" (any case) forces the plain
     * layout.
     */
    public static FooterFragment newInstance(Context mContext, String param1) {

        FooterFragment fragment = new FooterFragment();
        Bundle args = new Bundle();
        FooterFragment.mContext = mContext;
        pHelper = new PreferenceHelper(FooterFragment.mContext);

        args.putString(ARG_PARAM_TYPE, param1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are absent only when the fragment was built without newInstance, which leaves
        // mParamType null; onViewCreated later calls equalsIgnoreCase on it, so a type must be
        // supplied.
        if (getArguments() != null) {
            mParamType = getArguments().getString(ARG_PARAM_TYPE);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.footer, container, false);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The typeface is read through the static context from newInstance, or from the attached
        // host's application context when newInstance was not called in this process.
        // It is loaded again each time the view is created.
        Typeface type = Typeface.createFromAsset(mContext.getAssets(), ResponseString.FONT_TYPE);
        RelativeLayout includeView, mIncludeViewClickable, footerView;
        ImageView imageViewLeft, imageViewCenter, imageViewRight;
        TextView mTextViewLeft, mTextViewRight;
        RelativeLayout mRightLayout;

        footerView = (RelativeLayout) view.findViewById(R.id.footerView);
        includeView = (RelativeLayout) view.findViewById(R.id.mIncludeViewFooter);
        imageViewLeft = (ImageView) view.findViewById(R.id.mImageLeftIcon);
        imageViewCenter = (ImageView) view.findViewById(R.id.mImageCenterIcon);
        imageViewRight = (ImageView) view.findViewById(R.id.mImageRightIcon);
        mIncludeViewClickable = (RelativeLayout) view.findViewById(R.id.mIncludeViewFooter1);
        mRightLayout = (RelativeLayout) view.findViewById(R.id.mRelativeLayoutRight);
        mTextViewLeft = (TextView) view.findViewById(R.id.mTextViewLeft);
        mTextViewRight = (TextView) view.findViewById(R.id.mTextViewRight);

        mTextViewLeft.setTypeface(type);
        mTextViewRight.setTypeface(type);

        // Only the exact string "Y" enables an asset; any other flag value leaves the view as the
        // layout defines it.
        if (ResponseString.FOOTER_BACKGROUND.equals(YES)) {
            footerView.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_BACKGROUND, mContext));
        }

        if (ResponseString.FOOTER_LEFT_IMAGE.equals(YES)) {
            imageViewLeft.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_LEFT_IMAGE, mContext));
        }
        if (ResponseString.FOOTER_CENTER_IMAGE.equals(YES)) {
            imageViewCenter.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_CENTER_IMAGE, mContext));
        }
        if (ResponseString.FOOTER_RIGHT_IMAGE.equals(YES)) {
            imageViewRight.setBackground(Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_RIGHT_IMAGE, mContext));
        }

        // These two drawables are not shown directly; they become the images drawn beside the left
        // and right titles below.
        if (ResponseString.FOOTER_LEFT_IMAGE1.equals(YES)) {
            mTextImageLeft = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_LEFT_IMAGE1, mContext);
        }
        if (ResponseString.FOOTER_RIGHT_IMAGE1.equals(YES)) {
            mTextImageRight = Utils.getBitmapFromAsset(ResponseString.FILE_ANDROID_ASSETS_FOLDER
                    + ResponseString.APP_FOOTER_RIGHT_IMAGE1, mContext);
        }

        if (ResponseString.FOOTER_TITLE_LEFT.equals(YES)) {
            Utils.mSetTextImage(mTextViewLeft, mTextImageLeft);
            mTextViewLeft.setText(ResponseString.APP_FOOTER_TITLE_LEFT);
        }
        if (ResponseString.FOOTER_TITLE_RIGHT.equals(YES)) {
            Utils.mSetTextImage(mTextViewRight, mTextImageRight);
            mTextViewRight.setText(ResponseString.APP_FOOTER_TITLE_RIGHT);
        }

        // Only an exact "N" hides the right block; INVISIBLE keeps its space, so the other footer
        // parts keep their positions.
        if (ResponseString.FOOTER_TITLE_RIGHT.equals(NO)) {
            mRightLayout.setVisibility(View.INVISIBLE);
        }

        // Every branch shows exactly one of the two layouts. Example: with a non-default type, a
        // non-blank title, SELECTED_BOOK_TYPE equal to SELECTED_BOOK_TYPE3 and a stored subject of
        // "poem", the clickable layout shows; with any other book type it shows straight away.
        if (mParamType.equalsIgnoreCase("footer_default")) {
            mIncludeViewClickable.setVisibility(View.GONE);
            includeView.setVisibility(View.VISIBLE);
        } else {
            if (ResponseString.APP_FOOTER_TITLE_LEFT.equals(ResponseString.BLANK)
                    && ResponseString.APP_FOOTER_TITLE_RIGHT.equals(ResponseString.BLANK)) {
                mIncludeViewClickable.setVisibility(View.GONE);
                includeView.setVisibility(View.VISIBLE);
            } else {
                if (ResponseString.SELECTED_BOOK_TYPE.equals(ResponseString.SELECTED_BOOK_TYPE3)) {
                    //If English or Poem
                    mSubject = pHelper.getString(ResponseString.SUBJECT, ResponseString.BLANK);
                    if (mSubject.equalsIgnoreCase(ResponseString.ENGLISH) ||
                            mSubject.equalsIgnoreCase(ResponseString.POEM)) {
                        mIncludeViewClickable.setVisibility(View.VISIBLE);
                        includeView.setVisibility(View.GONE);
                    } else {
                        // A clickable footer is kept for other subjects only when the left title
                        // is blank and the right title equals the parents_corner string resource.
                        if (ResponseString.APP_FOOTER_TITLE_LEFT.equals(ResponseString.BLANK) &&
                                ResponseString.APP_FOOTER_TITLE_RIGHT.equals(getString(R.string.parents_corner))) {
                            mIncludeViewClickable.setVisibility(View.VISIBLE);
                            includeView.setVisibility(View.GONE);
                        } else {
                            mIncludeViewClickable.setVisibility(View.GONE);
                            includeView.setVisibility(View.VISIBLE);
                        }
                    }
                } else {
                    mIncludeViewClickable.setVisibility(View.VISIBLE);
                    includeView.setVisibility(View.GONE);

                }
            }
        }

        // The listener is attached in every case; when this layout is GONE it receives no taps.
        mIncludeViewClickable.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                sendDataToActivity("data from fragment");
            }
        });
    }

    /**
     * Does nothing while detached, because onDetach clears mListener.
     */
    public void sendDataToActivity(String data) {
        if (mListener != null) {
            mListener.onFragmentInteraction(data); // calling activity's callback method
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The application context is stored rather than the activity, so the static field does not
        // hold the host activity.
        if (mContext == null) {
            mContext = context.getApplicationContext();
            pHelper = new PreferenceHelper(mContext);
        }
        // The host must implement the listener; any other host makes attachment fail with a
        // RuntimeException.
        if (context instanceof OnFragmentInteractionListener) {
            mListener = (OnFragmentInteractionListener) context;
        } else {
            throw new RuntimeException(context.toString()
                    + " must implement OnFragmentInteractionListener");
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Cleared so a later click cannot reach an activity that is no longer attached.
        mListener = null;
    }
}
