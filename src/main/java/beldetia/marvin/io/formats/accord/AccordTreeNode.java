package beldetia.marvin.io.formats.accord;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * One node of an Accord document: its segments are its children, its other
 * records its properties, tag to value bytes, in file order.
 */
public class AccordTreeNode {

    private final transient int type;
    private final transient List<AccordTreeNode> children = new ArrayList<AccordTreeNode>();
    private final transient Map<Integer, byte[]> properties = new LinkedHashMap<Integer, byte[]>();

    public AccordTreeNode(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public List<AccordTreeNode> getChildren() {
        return children;
    }

    public AccordTreeNode getChild(int index) {
        return children.get(index);
    }

    public Iterator<Map.Entry<Integer, byte[]>> getPropertyIterator() {
        return properties.entrySet().iterator();
    }

    public byte[] getProperty(int tag) {
        return properties.get(tag);
    }

    void addChild(AccordTreeNode child) {
        children.add(child);
    }

    void addProperty(int tag, byte[] value) {
        properties.put(tag, value);
    }
}
