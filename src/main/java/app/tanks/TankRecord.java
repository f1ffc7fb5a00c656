/*
 * Holds one tankInfo row as the list adapter reads it. level is already clamped into 0..capacity,
 * and oilType keeps the stored code that decides which tab shows the row.
 */
package app.tanks;

public final class TankRecord {
    public final String alias;
    public final double capacity;
    public final double level;
    public final int oilType;
    public final int tankId;
    public final String tankName;

    public TankRecord(int tankId, String tankName, int oilType, double level, double capacity, String alias) {
        this.tankId = tankId;
        this.tankName = tankName;
        this.oilType = oilType;
        this.level = level;
        this.capacity = capacity;
        this.alias = alias;
    }
}
