package seltelor;

import java.util.Comparator;

/**
 * Compara cadenas en orden natural: los tramos de cifras se comparan por su valor,
 * de modo que UE2 va antes que UE10. Las cadenas nulas van primero.
 */
public class AlphanumComparator implements Comparator<String> {

    @Override
    public int compare(String s1, String s2) {
        if (s1 == null || s2 == null) {
            return s1 == null ? (s2 == null ? 0 : -1) : 1;
        }
        int i = 0, j = 0;
        while (i < s1.length() && j < s2.length()) {
            String tramo1 = tramo(s1, i);
            String tramo2 = tramo(s2, j);
            i += tramo1.length();
            j += tramo2.length();
            int resultado;
            if (Character.isDigit(tramo1.charAt(0)) && Character.isDigit(tramo2.charAt(0))) {
                String n1 = tramo1.replaceFirst("^0+(?=.)", "");
                String n2 = tramo2.replaceFirst("^0+(?=.)", "");
                resultado = n1.length() != n2.length() ? n1.length() - n2.length() : n1.compareTo(n2);
                if (resultado == 0) {
                    resultado = tramo1.length() - tramo2.length();
                }
            } else {
                resultado = tramo1.compareTo(tramo2);
            }
            if (resultado != 0) {
                return resultado;
            }
        }
        return (s1.length() - i) - (s2.length() - j);
    }

    // Devuelve el tramo de cifras o de no cifras que empieza en la posición dada
    private String tramo(String s, int inicio) {
        boolean cifra = Character.isDigit(s.charAt(inicio));
        int fin = inicio + 1;
        while (fin < s.length() && Character.isDigit(s.charAt(fin)) == cifra) {
            fin++;
        }
        return s.substring(inicio, fin);
    }
}
