package app.cards;

/**
 * Receives the four cities of a FourCitiesCard after a pick or a reorder.
 */
public interface CitySelectionListener {
}
