/*
 * Runs one animation step on the tree when the tree's update flag is on; each run does a single
 * step only.
 */
package app.tree.ui;

/**
 * Blinks the tree's pending nodes once a second until none is pending.
 */
class TreeRefreshTask implements Runnable {

    private final PageTree tree;

    TreeRefreshTask(PageTree tree) {
        this.tree = tree;
    }

    public void run() {
        if (PageTree.isUpdateEnabled(tree))
            PageTree.runAnimation(tree);
    }
}
