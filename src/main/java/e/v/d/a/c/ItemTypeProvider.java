package e.v.d.a.c;

/** An item of a list that mixes several row types: tells which row type it is. */
public interface ItemTypeProvider {
    int getItemType();
}
