// TEMP (issue #5, dropped at merge): stands in for the project's own src/main/java/com/landavex/Points_history/Points_history_fragment.java,
// which its own issue brings into the build; the earn page only creates it and hands it to the container.
package com.landavex.Points_history;

import androidx.fragment.app.Fragment;

public class Points_history_fragment extends Fragment {
}
