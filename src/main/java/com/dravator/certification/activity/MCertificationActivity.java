/*
 * Certification of a media account by kind of applicant (route /mc/activity/MCertificationActivity):
 * a row of three choices, 企业/机构, 党政机关 and 个人, above the form of the chosen kind
 * (McCompanyFragment, McGovernmentFragment, McPersonalFragment). The extra "type" (0, 1 or 2, in
 * that order) picks the first form shown, 0 when absent. The government form links to the letter
 * of residence it asks for (LetterOfResidenceActivity, with the extra "letterUrl" passed on).
 */
package com.dravator.certification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dravator.certification.fragment.McCompanyFragment;
import com.dravator.certification.fragment.McGovernmentFragment;
import com.dravator.certification.fragment.McPersonalFragment;

@Route(path = "/mc/activity/MCertificationActivity")
public class MCertificationActivity extends AppCompatActivity {

    public static final String EXTRA_TYPE = "type";
    public static final String EXTRA_LETTER_URL = "letterUrl";
    /**
     * The index of a label is the kind used by show, by the type extra and by the saved state, so
     * this order must match the fragments picked in show.
     */
    private static final String[] KINDS = {"企业/机构", "党政机关", "个人"};
    private static final String STATE_CONTAINER = "containerId";
    private static final String STATE_KIND = "shownKind";

    private final Button[] kindButtons = new Button[KINDS.length];
    private Button letterButton;
    private int containerId;
    /**
     * -1 until the first show; show also reads that value to recognise the first call after a
     * recreation.
     */
    private int shown = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle("机构认证");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout kinds = new LinearLayout(this);
        for (int i = 0; i < KINDS.length; i++) {
            final int kind = i;
            kindButtons[i] = new Button(this);
            kindButtons[i].setText(KINDS[i]);
            // Each button captures its own index; a tap on the kind already shown returns early in
            // show.
            kindButtons[i].setOnClickListener(v -> show(kind));
            kinds.addView(kindButtons[i], new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        }
        root.addView(kinds);
        final String letterUrl = getIntent().getStringExtra(EXTRA_LETTER_URL);
        letterButton = new Button(this);
        letterButton.setText("查看入驻函");
        // letterUrl is read once here; the button is only visible for kind 1 with a non-empty url,
        // so it can't open LetterOfResidenceActivity without one.
        letterButton.setOnClickListener(v -> startActivity(new Intent(this, LetterOfResidenceActivity.class)
                .putExtra(LetterOfResidenceActivity.EXTRA_URL, letterUrl)));
        root.addView(letterButton);
        FrameLayout container = new FrameLayout(this);
        // The container id is generated once and saved; after a recreation the fragment manager
        // puts the saved form back into a view with that id, so a new id would leave the form
        // without its container.
        containerId = savedInstanceState != null ? savedInstanceState.getInt(STATE_CONTAINER) : View.generateViewId();
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);
        // Saved state wins over the extra, so after a rotation the kind the user picked stays, not
        // the one the caller asked for.
        int type = savedInstanceState != null ? savedInstanceState.getInt(STATE_KIND, 0) : getIntent().getIntExtra(EXTRA_TYPE, 0);
        // Out-of-range kinds fall back to the company form: type 5 or -1 shows kind 0.
        show(type >= 0 && type < KINDS.length ? type : 0);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(STATE_CONTAINER, containerId);
        outState.putInt(STATE_KIND, shown);
    }

    /** The group picker is started from this activity (AuthGroupActivity.startAction): its result goes to the form. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results go to every attached fragment, not only the shown form; each fragment filters on
        // the request code and ignores the ones it doesn't own.
        for (Fragment form : getSupportFragmentManager().getFragments()) {
            form.onActivityResult(requestCode, resultCode, data);
        }
    }

    private void show(int kind) {
        if (kind == shown) {
            return;
        }
        // True only on the first call after a recreation, when the fragment manager has already
        // restored a form into the container; replacing it would drop that form's state. Example:
        // rotate on kind 2, shown is -1 again and the restored personal form is kept.
        boolean restored = shown < 0 && getSupportFragmentManager().findFragmentById(containerId) != null;
        shown = kind;
        if (!restored) {
            // Kind 1 is government, 2 personal, anything else company.
            Fragment form = kind == 1 ? new McGovernmentFragment() : kind == 2 ? new McPersonalFragment() : new McCompanyFragment();
            getSupportFragmentManager().beginTransaction().replace(containerId, form).commit();
        }
        for (int i = 0; i < kindButtons.length; i++) {
            kindButtons[i].setSelected(i == kind);
            // The shown kind's button is disabled so it reads as the current choice and can't be
            // tapped again.
            kindButtons[i].setEnabled(i != kind);
        }
        if (letterButton != null) {
            // Re-checked on every switch, so leaving kind 1 hides the button again.
            letterButton.setVisibility(kind == 1 && !TextUtils.isEmpty(getIntent().getStringExtra(EXTRA_LETTER_URL)) ? View.VISIBLE : View.GONE);
        }
    }
}
