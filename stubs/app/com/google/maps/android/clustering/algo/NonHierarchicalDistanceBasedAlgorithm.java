// Stand-in for NonHierarchicalDistanceBasedAlgorithm of the maps utilities (com.google.maps.android,
// not served for the v3 beta names): at a zoom level, each item not yet taken (in the order added)
// starts a cluster at its position holding every untaken item within 100 dp of it on the Web
// Mercator plane (a square around it).
package com.google.maps.android.clustering.algo;

import com.google.android.libraries.maps.model.LatLng;
import com.google.maps.android.clustering.Cluster;
import com.google.maps.android.clustering.ClusterItem;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public class NonHierarchicalDistanceBasedAlgorithm<T extends ClusterItem> {
    private static final double DISTANCE_DP = 100;
    private final Set<T> items = new LinkedHashSet<>();

    public void addItem(T item) {
        items.add(item);
    }

    public void addItems(Collection<T> added) {
        items.addAll(added);
    }

    public void removeItem(T item) {
        items.remove(item);
    }

    public Set<? extends Cluster<T>> getClusters(float zoom) {
        // the distance as a share of the world's width (256 dp at zoom 0)
        double span = DISTANCE_DP / 256 / Math.pow(2, zoom);
        Set<Cluster<T>> clusters = new LinkedHashSet<>();
        Set<T> taken = new LinkedHashSet<>();
        for (T item : items) {
            if (taken.contains(item)) {
                continue;
            }
            StaticCluster<T> cluster = new StaticCluster<>(item.getPosition());
            for (T other : items) {
                if (!taken.contains(other)
                        && Math.abs(x(other.getPosition()) - x(item.getPosition())) <= span
                        && Math.abs(y(other.getPosition()) - y(item.getPosition())) <= span) {
                    cluster.items.add(other);
                    taken.add(other);
                }
            }
            clusters.add(cluster);
        }
        return clusters;
    }

    private static double x(LatLng point) {
        return (point.longitude + 180.0) / 360.0;
    }

    private static double y(LatLng point) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(point.latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static final class StaticCluster<T extends ClusterItem> implements Cluster<T> {
        private final LatLng position;
        final List<T> items = new ArrayList<>();

        StaticCluster(LatLng position) {
            this.position = position;
        }

        @Override
        public LatLng getPosition() {
            return position;
        }

        @Override
        public Collection<T> getItems() {
            return items;
        }

        @Override
        public int getSize() {
            return items.size();
        }
    }
}
