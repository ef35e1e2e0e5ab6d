package sources

/**
 * What carimage.DualSource is (it pairs two of the car picker's suppliers, the adapter's item count
 * and the pager's current page). Written from its one use: DualSource implements it and no member
 * of it is called anywhere.
 */
interface Source
