/*
 * Holds one specification group (an id, a name and a list of option nodes), where each node has
 * its own id, name and image. Unlike the getter-only beans beside it, every field here has a
 * setter, so code can build or change an instance as well as parse one.
 */
package com.solrolix.bean;

import java.util.List;

public class SpecBean {
    private String id;
    private String name;
    /**
     * Null until setNodes is called or a nodes list is parsed.
     */
    private List<NodesBean> nodes;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public List<NodesBean> getNodes() {
        return nodes;
    }

    public void setNodes(List<NodesBean> nodes) {
        this.nodes = nodes;
    }

    public static class NodesBean {
        private String id;
        private String name;
        private String img;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }
}
