/* Stand-in for Fragmentation (me.yokeyword.fragmentation; not served by any reachable registry): only the members this app calls. */
package me.yokeyword.fragmentation;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Host activity: the back key goes to onBackPressedSupport, which subclasses may override.
 */
public class SupportActivity extends AppCompatActivity {

    @Override
    public void onBackPressed() {
        onBackPressedSupport();
    }

    /**
     * Default back handling: pops the fragment back stack if it has entries, else finishes.
     */
    public void onBackPressedSupport() {
        super.onBackPressed();
    }
}
