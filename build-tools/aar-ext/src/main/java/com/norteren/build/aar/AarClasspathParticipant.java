package com.norteren.build.aar;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeMap;
import java.util.function.Consumer;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.apache.maven.AbstractMavenLifecycleParticipant;
import org.apache.maven.MavenExecutionException;
import org.apache.maven.artifact.versioning.ComparableVersion;
import org.apache.maven.execution.MavenSession;
import org.apache.maven.model.Dependency;
import org.apache.maven.model.DependencyManagement;
import org.apache.maven.model.Exclusion;
import org.apache.maven.project.DefaultDependencyResolutionRequest;
import org.apache.maven.project.DependencyResolutionException;
import org.apache.maven.project.DependencyResolutionResult;
import org.apache.maven.project.MavenProject;
import org.apache.maven.project.ProjectDependenciesResolver;
import org.eclipse.aether.DefaultRepositorySystemSession;
import org.eclipse.aether.RepositorySystem;
import org.eclipse.aether.RepositorySystemSession;
import org.eclipse.aether.artifact.Artifact;
import org.eclipse.aether.artifact.DefaultArtifact;
import org.eclipse.aether.graph.DependencyNode;
import org.eclipse.aether.repository.RemoteRepository;
import org.eclipse.aether.resolution.ArtifactDescriptorRequest;
import org.eclipse.aether.resolution.ArtifactRequest;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Puts Android AARs on the class path of a plain Maven build (no Android SDK, no Gradle).
 * <ol>
 * <li>Highest version wins (Gradle-style): the graph is collected without conflict resolution; the highest
 *     version of every groupId:artifactId in it, and of the constraints that its POMs publish as
 *     {@code <dependencyManagement>} (only versions whose POM is served), becomes managed for type jar and aar;
 *     repeated until stable. What the project's POM manages itself (incl. imported BOMs) is left alone.</li>
 * <li>The graph is collected again with normal conflict resolution and de-duplicated by groupId:artifactId.</li>
 * <li>Each node is resolved as its declared type, else as the other one (jar &lt;-&gt; aar). An AAR is unpacked
 *     once beside itself in the local repository ({@code x.aar-unpacked/}); its classes.jar and libs/*.jar are
 *     placed in the local repository as {@code g:a:jar:aar-classes:v} and {@code g:a:jar:aar-lib-NAME:v}.</li>
 * <li>The project's dependencies become that flat list, each with exclusion *:*; runtime scope is promoted to
 *     compile ({@code -Daar.promoteRuntime=false} keeps it).</li>
 * <li>Project properties for the resource step: {@code aar.dirs} (unpacked AARs, dependencies before their
 *     dependents) and {@code aar.packages} (manifest packages of AARs with a non-empty R.txt), ':'-separated.</li>
 * </ol>
 * Descriptor (POM) repositories are ignored: only the project's repositories are asked.
 */
public class AarClasspathParticipant extends AbstractMavenLifecycleParticipant {
    private static final Logger LOG = LoggerFactory.getLogger(AarClasspathParticipant.class);
    private static final Pattern PACKAGE = Pattern.compile("<manifest[^>]*?\\spackage\\s*=\\s*\"([^\"]+)\"", Pattern.DOTALL);
    private static final Map<String, Integer> SCOPE_RANK = Map.of("test", 1, "runtime", 2, "provided", 3, "compile", 4);

    private ProjectDependenciesResolver projectDependenciesResolver; // injected (components.xml)
    private RepositorySystem repositorySystem;                         // injected (components.xml)
    private final Map<String, Boolean> served = new HashMap<>();

    @Override
    public void afterProjectsRead(MavenSession session) throws MavenExecutionException {
        for (MavenProject project : session.getProjects()) {
            try {
                process(session, project);
            } catch (IOException | RuntimeException e) {
                throw new MavenExecutionException("aar-classpath: " + e, e);
            }
        }
    }

    private void process(MavenSession session, MavenProject project) throws IOException {
        List<RemoteRepository> repos = project.getRemoteProjectRepositories();
        RepositorySystemSession repo = new DefaultRepositorySystemSession(session.getRepositorySession())
                .setIgnoreArtifactDescriptorRepositories(true);
        DefaultRepositorySystemSession raw = new DefaultRepositorySystemSession(repo).setDependencyGraphTransformer(null);
        boolean promoteRuntime = !"false".equals(session.getUserProperties().getProperty("aar.promoteRuntime",
                project.getProperties().getProperty("aar.promoteRuntime", "true")));

        // 1. Highest version wins, counting the constraints the POMs publish; repeated until stable.
        if (project.getModel().getDependencyManagement() == null) project.getModel().setDependencyManagement(new DependencyManagement());
        List<Dependency> pomManagement = new ArrayList<>(project.getModel().getDependencyManagement().getDependencies());
        Set<String> pomManaged = pomManagement.stream().map(d -> d.getGroupId() + ":" + d.getArtifactId()).collect(Collectors.toSet());
        Map<String, String> chosen = new TreeMap<>();
        List<String> order = new ArrayList<>(); // groupId:artifactId, dependencies before dependents
        for (int round = 1; round <= 5; round++) {
            Map<String, String> highest = new HashMap<>();
            DependencyNode graph = collect(project, raw, false);
            walk(graph, n -> raise(highest, key(n.getArtifact()), n.getArtifact().getBaseVersion()));
            for (String gav : highest.entrySet().stream().map(e -> e.getKey() + ":" + e.getValue()).collect(Collectors.toList())) {
                for (org.eclipse.aether.graph.Dependency c : constraints(repo, repos, gav)) {
                    Artifact a = c.getArtifact();
                    String v = a.getBaseVersion().replaceAll("^\\[([^,\\]]+)]$", "$1"); // [1.2.3] -> 1.2.3
                    if (highest.containsKey(key(a)) && isPlain(v) && isNewer(v, highest.get(key(a)))
                            && isServed(repo, repos, a.getGroupId(), a.getArtifactId(), v)) highest.put(key(a), v);
                }
            }
            boolean changed = false;
            for (Map.Entry<String, String> e : highest.entrySet()) {
                String old = chosen.get(e.getKey());
                if (!pomManaged.contains(e.getKey()) && (old == null || isNewer(e.getValue(), old))) {
                    chosen.put(e.getKey(), e.getValue());
                    changed = true;
                }
            }
            order.clear();
            postorder(graph, new LinkedHashSet<>(), order);
            if (!changed) break;
            List<Dependency> management = new ArrayList<>(pomManagement);
            chosen.forEach((ga, v) -> {
                for (String type : List.of("jar", "aar")) management.add(dependency(ga, v, type, null, null));
            });
            project.getModel().getDependencyManagement().setDependencies(management);
            for (Dependency d : project.getDependencies()) { // direct dependencies follow the highest version too
                String v = chosen.get(d.getGroupId() + ":" + d.getArtifactId());
                if (v != null && d.getVersion() != null && isNewer(v, d.getVersion())) d.setVersion(v);
            }
        }

        // 2. Normal collection, de-duplicated by groupId:artifactId (jar- and aar-typed references are separate keys).
        Map<String, org.eclipse.aether.graph.Dependency> nodes = new LinkedHashMap<>();
        walk(collect(project, repo, true), n -> nodes.merge(key(n.getArtifact()), n.getDependency(), (old, cur) -> {
            org.eclipse.aether.graph.Dependency keep = isNewer(cur.getArtifact().getBaseVersion(), old.getArtifact().getBaseVersion()) ? cur : old;
            return keep.setScope(rank(cur.getScope()) > rank(old.getScope()) ? cur.getScope() : old.getScope());
        }));

        // 3 + 4. Resolve each node (declared type, then the other), unpack AARs, build the flat list.
        List<Dependency> flat = new ArrayList<>();
        Map<String, String> aarDirs = new HashMap<>();
        Set<String> packages = new LinkedHashSet<>();
        for (Map.Entry<String, org.eclipse.aether.graph.Dependency> entry : nodes.entrySet()) {
            Artifact a = entry.getValue().getArtifact();
            String scope = entry.getValue().getScope().isEmpty() ? "compile" : entry.getValue().getScope();
            if (promoteRuntime && scope.equals("runtime")) scope = "compile";
            String type = null;
            File file = null;
            for (String t : a.getExtension().equals("aar") ? List.of("aar", "jar") : a.getExtension().equals("jar") ? List.of("jar", "aar") : List.of(a.getExtension())) {
                if ((file = resolve(repo, repos, new DefaultArtifact(a.getGroupId(), a.getArtifactId(), a.getClassifier(), t, a.getVersion()))) != null) {
                    type = t;
                    break;
                }
            }
            if (file == null) {
                boolean pomOnly = isServed(repo, repos, a.getGroupId(), a.getArtifactId(), a.getVersion());
                LOG.warn("aar-classpath: {}, left out: {}", pomOnly ? "no jar or aar (POM only)" : "not served", a);
            } else if (!type.equals("aar")) {
                flat.add(dependency(entry.getKey(), a.getVersion(), type, a.getClassifier(), scope));
            } else {
                File dir = unpack(file);
                aarDirs.put(entry.getKey(), dir.getPath());
                if (new File(dir, "classes.jar").isFile()) flat.add(place(repo, new File(dir, "classes.jar"), a, "aar-classes", scope));
                File[] libs = new File(dir, "libs").listFiles((d, n) -> n.endsWith(".jar"));
                for (File lib : libs == null ? new File[0] : libs) flat.add(place(repo, lib, a, "aar-lib-" + lib.getName().replaceAll("\\.jar$", ""), scope));
                File manifest = new File(dir, "AndroidManifest.xml");
                if (new File(dir, "R.txt").length() > 0 && manifest.isFile()) {
                    Matcher m = PACKAGE.matcher(Files.readString(manifest.toPath(), StandardCharsets.UTF_8));
                    if (m.find()) packages.add(m.group(1));
                }
            }
        }
        project.getModel().setDependencies(flat);
        project.getProperties().setProperty("aar.dirs", aarDirs.keySet().stream()
                .sorted(Comparator.comparingInt(ga -> order.contains(ga) ? order.indexOf(ga) : order.size()))
                .map(aarDirs::get).collect(Collectors.joining(":")));
        project.getProperties().setProperty("aar.packages", String.join(":", packages));
        LOG.info("aar-classpath: {}: {} dependencies in the flat list, {} of them from AARs, {} managed versions",
                project.getArtifactId(), flat.size(), aarDirs.size(), chosen.size());
    }

    /** Collects the project's dependency graph (all scopes) without downloading any artifact. */
    private DependencyNode collect(MavenProject project, RepositorySystemSession repo, boolean report) {
        DependencyResolutionResult result;
        try {
            result = projectDependenciesResolver.resolve(new DefaultDependencyResolutionRequest(project, repo).setResolutionFilter((node, parents) -> false));
        } catch (DependencyResolutionException e) {
            result = e.getResult();
            if (report) result.getCollectionErrors().forEach(x -> LOG.warn("aar-classpath: {}", x.getMessage()));
        }
        return result.getDependencyGraph();
    }

    /** The dependencyManagement entries of a POM (Gradle constraints), none if it can't be read. */
    private List<org.eclipse.aether.graph.Dependency> constraints(RepositorySystemSession repo, List<RemoteRepository> repos, String gav) {
        String[] p = gav.split(":");
        try {
            return repositorySystem.readArtifactDescriptor(repo, new ArtifactDescriptorRequest(new DefaultArtifact(p[0], p[1], "pom", p[2]), repos, null)).getManagedDependencies();
        } catch (Exception e) {
            return List.of();
        }
    }

    /** Visits every node once (the collector shares repeated subtrees). */
    private static void walk(DependencyNode root, Consumer<DependencyNode> visit) {
        Set<DependencyNode> seen = Collections.newSetFromMap(new IdentityHashMap<>());
        List<DependencyNode> todo = new ArrayList<>(List.of(root));
        while (!todo.isEmpty()) {
            DependencyNode n = todo.remove(todo.size() - 1);
            if (n == null || !seen.add(n)) continue;
            if (n.getDependency() != null) visit.accept(n);
            todo.addAll(n.getChildren());
        }
    }

    /** Depth-first post-order of groupId:artifactId: each artifact after everything it depends on. */
    private static void postorder(DependencyNode node, Set<String> seen, List<String> out) {
        for (DependencyNode child : node.getChildren()) {
            if (seen.add(key(child.getArtifact()))) {
                postorder(child, seen, out);
                out.add(key(child.getArtifact()));
            }
        }
    }

    private static String key(Artifact a) {
        return a.getGroupId() + ":" + a.getArtifactId();
    }

    private static int rank(String scope) {
        return SCOPE_RANK.getOrDefault(scope, 0);
    }

    private static boolean isPlain(String v) {
        return !v.matches(".*[\\[\\](),].*");
    }

    private static boolean isNewer(String a, String b) {
        return new ComparableVersion(a).compareTo(new ComparableVersion(b)) > 0;
    }

    private static void raise(Map<String, String> versions, String ga, String v) {
        if (isPlain(v) && (!versions.containsKey(ga) || isNewer(v, versions.get(ga)))) versions.put(ga, v);
    }

    private boolean isServed(RepositorySystemSession repo, List<RemoteRepository> repos, String g, String a, String v) {
        return served.computeIfAbsent(g + ":" + a + ":" + v, k -> resolve(repo, repos, new DefaultArtifact(g, a, "pom", v)) != null);
    }

    private File resolve(RepositorySystemSession repo, List<RemoteRepository> repos, Artifact artifact) {
        try {
            return repositorySystem.resolveArtifact(repo, new ArtifactRequest(artifact, repos, null)).getArtifact().getFile();
        } catch (Exception e) {
            return null;
        }
    }

    /** A dependency groupId:artifactId; with a scope it also excludes everything transitive. */
    private static Dependency dependency(String ga, String version, String type, String classifier, String scope) {
        Dependency d = new Dependency();
        d.setGroupId(ga.split(":")[0]);
        d.setArtifactId(ga.split(":")[1]);
        d.setVersion(version);
        d.setType(type);
        if (classifier != null && !classifier.isEmpty()) d.setClassifier(classifier);
        if (scope != null) {
            d.setScope(scope);
            Exclusion all = new Exclusion();
            all.setGroupId("*");
            all.setArtifactId("*");
            d.setExclusions(List.of(all));
        }
        return d;
    }

    /** Unpacks an AAR once, beside itself; safe for concurrent builds (unpacks to a temp dir, then renames). */
    private static File unpack(File aar) throws IOException {
        File dir = new File(aar.getPath() + "-unpacked");
        if (dir.isDirectory()) return dir;
        Path tmp = Files.createTempDirectory(aar.getParentFile().toPath(), ".unpack");
        try (ZipInputStream zip = new ZipInputStream(Files.newInputStream(aar.toPath()))) {
            for (ZipEntry e; (e = zip.getNextEntry()) != null; ) {
                Path out = tmp.resolve(e.getName()).normalize();
                if (!out.startsWith(tmp) || e.isDirectory()) continue;
                Files.createDirectories(out.getParent());
                Files.copy(zip, out, StandardCopyOption.REPLACE_EXISTING);
            }
        }
        try {
            Files.move(tmp, dir.toPath(), StandardCopyOption.ATOMIC_MOVE);
        } catch (IOException raced) { // another build unpacked it first
            if (!dir.isDirectory()) throw raced;
            try (Stream<Path> s = Files.walk(tmp)) {
                for (Path q : s.sorted(Comparator.reverseOrder()).collect(Collectors.toList())) Files.deleteIfExists(q);
            }
        }
        return dir;
    }

    /** Places a jar of an unpacked AAR in the local repository (an untracked file counts as installed locally). */
    private static Dependency place(RepositorySystemSession repo, File jar, Artifact aar, String classifier, String scope) throws IOException {
        Artifact target = new DefaultArtifact(aar.getGroupId(), aar.getArtifactId(), classifier, "jar", aar.getVersion());
        File dest = new File(repo.getLocalRepository().getBasedir(), repo.getLocalRepositoryManager().getPathForLocalArtifact(target));
        if (!dest.isFile() || dest.length() != jar.length()) {
            Files.createDirectories(dest.getParentFile().toPath());
            Path tmp = Files.createTempFile(dest.getParentFile().toPath(), ".place", ".jar");
            Files.copy(jar.toPath(), tmp, StandardCopyOption.REPLACE_EXISTING);
            Files.move(tmp, dest.toPath(), StandardCopyOption.REPLACE_EXISTING, StandardCopyOption.ATOMIC_MOVE);
        }
        return dependency(aar.getGroupId() + ":" + aar.getArtifactId(), aar.getVersion(), "jar", classifier, scope);
    }
}
