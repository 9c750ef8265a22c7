/*
 * Receipt summary with a name, a total summa and a sana string, fixed at construction and exposed
 * through getters.
 */
package uz.a1dealer.models;

public class Receipt {
    private String name;
    private double summa;
    private String sana;

    public Receipt(String name, double summa, String sana) {
        this.name = name;
        this.summa = summa;
        this.sana = sana;
    }

    public String getName() {
        return name;
    }

    public double getSumma() {
        return summa;
    }

    public String getSana() {
        return sana;
    }
}
