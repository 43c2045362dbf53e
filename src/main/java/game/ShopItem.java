package game;

/**
 * An entry of a shop list as the server sends it (ListScreen.readItems makes them): an Item with
 * its name, description, +n, bonus points and prices.
 */
class ShopItem extends Item {
}
