package uz.a1dealer.models;

import java.io.Serializable;

/**
 * Product line on a receipt holding nomi, articul and three doubles, with package-private fields
 * set by the constructor, read through getters and printed by toString.
 */
public class MahsulotModel implements Serializable {
    double sotuvNarxi, chegirmaNarxi, miqdori;
    String nomi, articul;


    /**
     * The parameter order differs from the field list: articul comes fourth and miqdori last, so
     * callers must pass values in this order.
     */
    public MahsulotModel(String nomi, double sotuvNarxi, double chegirmaNarxi, String articul, double miqdori) {
        this.nomi = nomi;
        this.sotuvNarxi = sotuvNarxi;
        this.chegirmaNarxi = chegirmaNarxi;
        this.miqdori = miqdori;
        this.articul = articul;
    }

    public double getMiqdori() {
        return miqdori;
    }


    public double getChegirmaNarxi() {
        return chegirmaNarxi;
    }

    public double getSotuvNarxi() {
        return sotuvNarxi;
    }

    public String getArticul() {
        return articul;
    }

    public String getNomi() {
        return nomi;
    }

    @Override
    public String toString() {
        // Leaves out articul; e.g. nomi Tea with 10.0, 9.5 and 2.0 prints Nomi: Tea, Sotuv narxi:
        // 10.0, Chegirma narxi: 9.5, Miqdori: 2.0.
        return "Nomi: " + nomi + ", Sotuv narxi: " + sotuvNarxi + ", Chegirma narxi: " + chegirmaNarxi +
                ", Miqdori: " + miqdori;
    }
}
