// Stand-in for the colour-picker dialog library, which no registry here serves: the listener
// told of each colour picked on the picker view.
package d.c.a;

public interface f_2 {
    void a(int selectedColor);
}
