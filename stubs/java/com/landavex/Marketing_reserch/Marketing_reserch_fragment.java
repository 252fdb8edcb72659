// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Marketing_reserch/Marketing_reserch_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Marketing_reserch;

import androidx.fragment.app.Fragment;

public class Marketing_reserch_fragment extends Fragment {
}
