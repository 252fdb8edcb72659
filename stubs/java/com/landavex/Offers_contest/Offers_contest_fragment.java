// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Offers_contest/Offers_contest_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Offers_contest;

import androidx.fragment.app.Fragment;

public class Offers_contest_fragment extends Fragment {
}
