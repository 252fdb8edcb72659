// TEMP: stands in for the project's own com.landavex.Points_history.Points_history_fragment
// (issue #13), which is not in the build yet, so that the Shop page that opens it compiles. Drop
// this file when the real one is brought into the build (build/prepare.py stops on the duplicate).
package com.landavex.Points_history;

import androidx.fragment.app.Fragment;

public class Points_history_fragment extends Fragment {
}
