/*
 * Stand-in for the app's backend: the tasks (求助) users publish, their contributions (稿件) and
 * supplementary demands, in memory. Fields are public so that a test can look at what the server
 * holds (lock on StubServer.store()). Kept in the store as one part (Store.part).
 *
 * A task's review state (examine): 0 under review, 1 passed, 2 refused, 3 frozen, 4 reward not yet
 * in trusteeship, 5 cancelled. Its stage once passed (status): 0 taking contributions, 1 the
 * captain selects, 2 publicity, 3 waiting for acceptance, 4 done, 5 ended without contributions.
 * A contribution's status: 0 out, 1 not decided, 2 won (model 0) / passed (model 1), 3 shortlisted,
 * 4 reserve.
 */
package stubserver;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class TaskState {

    static final long DAY_MS = 24L * 60 * 60 * 1000;
    /** How long the captain has to select after the submission deadline. */
    static final long SELECTION_MS = 3 * DAY_MS;
    /** How long the chosen contributions are shown before acceptance (model 0 only). */
    static final long PUBLICITY_MS = 3 * DAY_MS;

    public static final class Task {
        public final int id;
        public final int ownerId;
        public String title;
        public String content;
        /** Picture URLs, in order. */
        public List<String> images = new ArrayList<>();
        /** 0 征集 (levy), 1 计件 (per piece). */
        public int model;
        /** Reward per winning / passed contribution. */
        public double money;
        /** 0 RMB, 1 boat tickets. */
        public int currencyType;
        /** Days of the submission period. */
        public int deadline;
        public int hasHide;
        public int hasAnonymous;
        /** Contributions needed (model 1) or winners (model 0). */
        public int itemNumber;
        public int skillId;
        public int isLocal;
        public String location;
        public int examine;
        public int status;
        /** Reward held in trusteeship (RMB yuan or tickets, as currencyType). */
        public double escrow;
        public boolean deleted;
        public long commitTime;
        public long depositTime;
        public long examineTime;
        public long submissionTime;
        public long selectionTime;
        public long publicTime;
        public long acceptanceTime;
        public long cancelTime;
        public final List<Replenish> replenish = new ArrayList<>();

        Task(int id, int ownerId) {
            this.id = id;
            this.ownerId = ownerId;
        }
    }

    public static final class Contribution {
        public final int id;
        public final int taskId;
        public final int userId;
        public final String content;
        public final List<String> images;
        public int isAnonymous;
        /** The contributor chose to hide it from everyone but the captain. */
        public int hidden;
        public int status = 1;
        public final long createTime;
        public boolean deleted;

        Contribution(int id, int taskId, int userId, String content, List<String> images, long createTime) {
            this.id = id;
            this.taskId = taskId;
            this.userId = userId;
            this.content = content;
            this.images = images;
            this.createTime = createTime;
        }
    }

    /** A supplementary demand: shown to others once passed (examine 1). */
    public static final class Replenish {
        public final String content;
        public final List<String> images;
        /** 0 under review, 1 passed, 2 refused. */
        public int examine;
        public long updateTime;

        Replenish(String content, List<String> images, long updateTime) {
            this.content = content;
            this.images = images;
            this.updateTime = updateTime;
        }
    }

    public final Map<Integer, Task> tasks = new LinkedHashMap<>();
    public final Map<Integer, Contribution> contributions = new LinkedHashMap<>();
    /** Uploaded pictures by file name (the last part of their URL). */
    public final Map<String, byte[]> files = new LinkedHashMap<>();
    private int nextTaskId = 1;
    private int nextContributionId = 1;
    private int nextFileId = 1;

    Task newTask(int ownerId) {
        Task task = new Task(nextTaskId++, ownerId);
        tasks.put(task.id, task);
        return task;
    }

    Contribution newContribution(int taskId, int userId, String content, List<String> images, long time) {
        Contribution c = new Contribution(nextContributionId++, taskId, userId, content, images, time);
        contributions.put(c.id, c);
        return c;
    }

    /** A name for an uploaded picture, unique in this server. */
    String fileName(String original) {
        String ext = "";
        int dot = original == null ? -1 : original.lastIndexOf('.');
        if (dot >= 0 && original.length() - dot <= 5) {
            ext = original.substring(dot);
        }
        return "task-" + (nextFileId++) + ext;
    }

    /** The task's contributions not deleted, oldest first. */
    List<Contribution> contributionsOf(Task task) {
        List<Contribution> result = new ArrayList<>();
        for (Contribution c : contributions.values()) {
            if (c.taskId == task.id && !c.deleted) {
                result.add(c);
            }
        }
        return result;
    }

    /** Contributions of the task with this status. */
    int count(Task task, int status) {
        int n = 0;
        for (Contribution c : contributionsOf(task)) {
            if (c.status == status) {
                n++;
            }
        }
        return n;
    }
}
