// Stand-in for the Croller dial library, which no registry here serves: the dial's change
// listener (a: progress changed by a drag, b: touch started, c: touch ended).
package d.j.a.b;

import com.sdsmdg.harjot.crollerTest.Croller;

public interface a {
    void a(Croller croller, int progress);

    void b(Croller croller);

    void c(Croller croller);
}
