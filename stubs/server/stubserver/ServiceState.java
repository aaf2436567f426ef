/*
 * Stand-in for the app's backend: what the services area holds (published services, their
 * projects and add-ons, and orders), kept in the store as one part. The buyers' appraisals are
 * comments on the orders (Social.ORDER).
 * Fields are public so that a test can look at what the server holds (lock on StubServer.store()).
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ServiceState {

    /** Service review states (examine): 0 under review, 1 on sale, 2 refused, 3 frozen, 4 off sale. */
    public static final int ON_SALE = 1;
    public static final int OFF_SALE = 4;

    /** Order states, as the order screens name them. */
    public static final int UNPAID = 0;
    public static final int IN_PROGRESS = 1;
    public static final int TO_ACCEPT = 2;
    public static final int TO_REVIEW = 3;
    public static final int REFUNDING = 4;
    public static final int REFUNDED = 5;
    public static final int DONE = 6;
    public static final int CANCELLED = 7;

    /** One priced item of a service: a project (extra == false) or an add-on (extra == true). */
    public static final class Project {
        public final int id;
        public final String name;
        public final String introduce;
        public final double price;
        /** Most an add-on may be bought in one order; 1 for a project. */
        public final int number;
        public final boolean extra;

        Project(int id, String name, String introduce, double price, int number, boolean extra) {
            this.id = id;
            this.name = name;
            this.introduce = introduce;
            this.price = price;
            this.number = number;
            this.extra = extra;
        }
    }

    public static final class Service {
        public final int id;
        public final User owner;
        public final long createTime;
        public String title;
        public String content;
        /** Picture URLs, cover first. */
        public final List<String> images = new ArrayList<>();
        public final List<Project> projects = new ArrayList<>();
        public final List<Project> increments = new ArrayList<>();
        /** Skill item ids (labels). */
        public final Set<Integer> skills = new LinkedHashSet<>();
        public double log;
        public double lat;
        public int examine = ON_SALE;
        /** Times the details were opened by someone other than the owner. */
        public int pageview;
        public boolean deleted;

        Service(int id, User owner, long createTime) {
            this.id = id;
            this.owner = owner;
            this.createTime = createTime;
        }

        /** The starting price: the cheapest project. */
        public double price() {
            double min = Double.MAX_VALUE;
            for (Project p : projects) {
                min = Math.min(min, p.price);
            }
            return projects.isEmpty() ? 0 : min;
        }
    }

    /** One bought line of an order, priced when the order was made. */
    public static final class Line {
        public final String name;
        public final int number;
        public final double price;

        Line(String name, int number, double price) {
            this.name = name;
            this.number = number;
            this.price = price;
        }
    }

    public static final class Order {
        public final int id;
        public final Service service;
        public final User buyer;
        public final List<Line> lines = new ArrayList<>();
        public final long createTime;
        public double total;
        public int status = UNPAID;
        /** How it was paid: 0 balance, 1 Alipay, 2 WeChat. */
        public int affordWay;
        public long affordTime;
        public long checkTime;
        /** Deadline of the automatic acceptance (to accept) or refund (refunding); 0 when none. */
        public long drawbackTime;
        public boolean buyerDeleted;
        public boolean sellerDeleted;

        Order(int id, Service service, User buyer, long createTime) {
            this.id = id;
            this.service = service;
            this.buyer = buyer;
            this.createTime = createTime;
        }
    }

    public final Map<Integer, Service> services = new LinkedHashMap<>();
    public final Map<Integer, Order> orders = new LinkedHashMap<>();
    private int nextServiceId = 1;
    /** Projects and add-ons share one numbering: a purchase line names either by id alone. */
    private int nextProjectId = 1;
    private int nextOrderId = 1;

    /** The services part of a server's store (lock on StubServer.store() while using it). */
    public static ServiceState of(StubServer server) {
        return server.store.part(ServiceState.class, ServiceState::new);
    }

    Service newService(User owner) {
        Service service = new Service(nextServiceId++, owner, System.currentTimeMillis());
        services.put(service.id, service);
        return service;
    }

    Project newProject(String name, String introduce, double price, int number, boolean extra) {
        return new Project(nextProjectId++, name, introduce, price, number, extra);
    }

    Order newOrder(Service service, User buyer) {
        Order order = new Order(nextOrderId++, service, buyer, System.currentTimeMillis());
        orders.put(order.id, order);
        return order;
    }
}
