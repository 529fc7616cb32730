// Stand-in for the su.ixneren.lib library's MetaPair: a mutable pair with public first/second.
package su.ixneren.lib.utils.data;

public class MetaPair<A, B> {
    public A first;
    public B second;

    public MetaPair() {
    }

    public MetaPair(A first, B second) {
        this.first = first;
        this.second = second;
    }

    public A getFirst() {
        return first;
    }

    public B getSecond() {
        return second;
    }
}
