// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Verify_your_account/Verify_your_account_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Verify_your_account;

import androidx.fragment.app.Fragment;

public class Verify_your_account_fragment extends Fragment {
}
