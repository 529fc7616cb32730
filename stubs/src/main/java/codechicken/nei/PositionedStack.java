// Stand-in for NotEnoughItems' PositionedStack: an item stack placed in a recipe view (only the type is used).
package codechicken.nei;

public class PositionedStack {
}
