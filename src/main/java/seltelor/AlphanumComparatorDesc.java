package seltelor;

/**
 * Compara cadenas en orden natural inverso: UE10 va antes que UE2
 */
public class AlphanumComparatorDesc extends AlphanumComparator {

    @Override
    public int compare(String s1, String s2) {
        return super.compare(s2, s1);
    }
}
