/*
 * Returns a drawable resource ID chosen at random from a fixed list of six placeholder portraits.
 */
package brivanor.system.telephone;

import quaberel.system.telephone.R;

import java.util.Arrays;
import java.util.List;

public class RandomPhotoPicker {
    private static List<Integer> photoIds = Arrays.asList(
            R.drawable.ico_people_head,
            R.drawable.call_ym,
            R.drawable.call_yp,
            R.drawable.call_yq,
            R.drawable.call_yr,
            R.drawable.call_ys
    );

    public static int randomGetPhoto() {
        // Math.random is scaled to 0–9999 and taken modulo the list size; for example, 0.4321
        // gives 4321 % 6 = 1, the second drawable.
        return photoIds.get((int) (Math.random() * 10000) % photoIds.size());
    }
}
