#!/usr/bin/env python3
"""Dev-time helper (not part of the build): prints the flattened dependency closure of the given
Maven coordinates as <dependency> elements, applying Gradle's rules (highest version wins, only what
is still reachable is kept), because Maven cannot follow the AndroidX POMs (AAR dependencies without
<type>, hard version ranges). POMs are fetched through Maven itself.
Usage: python3 tools/closure.py [-x group:artifact ...] g:a:v [g:a:v ...] > closure.xml"""
import os, re, subprocess, sys
import xml.etree.ElementTree as ET

M2 = os.path.expanduser('~/.m2/repository')
SKIP = ('com.android.support:', 'android.arch.')


def pom_path(g, a, v):
    return os.path.join(M2, *g.split('.'), a, v, f'{a}-{v}.pom')


def fetch(g, a, v):
    p = pom_path(g, a, v)
    if not os.path.exists(p):
        subprocess.run(['mvn', '-q', 'dependency:get', f'-Dartifact={g}:{a}:{v}:pom', '-Dtransitive=false'],
                       stdout=subprocess.DEVNULL, stderr=subprocess.DEVNULL)
    if not os.path.exists(p):
        print(f'MISSING POM {g}:{a}:{v}', file=sys.stderr)
        return None
    root = ET.parse(p).getroot()
    for el in root.iter():
        el.tag = el.tag.split('}')[-1]
    return root


def props_of(root, g, a, v):
    props = {'project.version': v, 'project.groupId': g, 'version': v, 'pom.version': v}
    parent = root.find('parent')
    if parent is not None:
        pg, pa, pv = (parent.findtext(x) for x in ('groupId', 'artifactId', 'version'))
        proot = fetch(pg, pa, pv)
        if proot is not None:
            props.update(props_of(proot, pg, pa, pv))
            props['project.parent.version'] = pv
        props['project.version'] = v
    pr = root.find('properties')
    if pr is not None:
        for e in pr:
            props[e.tag] = (e.text or '').strip()
    return props


def subst(s, props):
    for _ in range(5):
        s = re.sub(r'\$\{([^}]+)\}', lambda m: props.get(m.group(1), m.group(0)), s)
    return s


cache = {}


def info(g, a, v):
    key = (g, a, v)
    if key in cache:
        return cache[key]
    root = fetch(g, a, v)
    if root is None:
        cache[key] = ('jar', [])
        return cache[key]
    props = props_of(root, g, a, v)
    packaging = root.findtext('packaging') or 'jar'
    deps = []
    d = root.find('dependencies')
    for dep in (d if d is not None else []):
        dg, da, dv = (subst((dep.findtext(x) or '').strip(), props) for x in ('groupId', 'artifactId', 'version'))
        scope = dep.findtext('scope') or 'compile'
        if scope not in ('compile', 'runtime') or (dep.findtext('optional') or '') == 'true' or not dv:
            continue
        dv = dv.strip('[]()').split(',')[0]
        deps.append((dg, da, dv, scope))
    cache[key] = (packaging, deps)
    return cache[key]


def vkey(v):
    return [int(x) if x.isdigit() else x for x in re.split(r'[.\-]', v)] if v else []


def newer(a, b):
    try:
        return vkey(a) > vkey(b)
    except TypeError:
        return a > b


def main(args):
    exclude = set()
    roots = []
    while args:
        x = args.pop(0)
        if x == '-x':
            exclude.add(args.pop(0))
        else:
            roots.append(x.split(':'))
    chosen = {}
    for g, a, v in roots:
        chosen[(g, a)] = v
    while True:
        seen, scopes, queue, want = set(), {}, [(g, a, 'compile') for g, a, _ in roots], dict(chosen)
        while queue:
            g, a, sc = queue.pop()
            if (g, a) in seen and not (sc == 'compile' and scopes.get((g, a)) == 'runtime'):
                continue
            seen.add((g, a))
            scopes[(g, a)] = 'compile' if sc == 'compile' or scopes.get((g, a)) == 'compile' else 'runtime'
            _, deps = info(g, a, chosen[(g, a)])
            for dg, da, dv, dsc in deps:
                if f'{dg}:{da}' in exclude or (dg + ':' + da).startswith(SKIP):
                    continue
                if (dg, da) not in want or newer(dv, want[(dg, da)]):
                    want[(dg, da)] = dv
                if (dg, da) not in chosen:
                    chosen[(dg, da)] = dv
                queue.append((dg, da, 'runtime' if dsc == 'runtime' or sc == 'runtime' else 'compile'))
        if all(chosen.get(k) == v for k, v in want.items()):
            break
        chosen.update(want)
    for (g, a) in sorted(seen):
        v = chosen[(g, a)]
        packaging = info(g, a, v)[0]
        typ = '<type>aar</type>' if packaging == 'aar' else ''
        print(f'    <dependency><groupId>{g}</groupId><artifactId>{a}</artifactId><version>{v}</version>{typ}'
              f'<exclusions><exclusion><groupId>*</groupId><artifactId>*</artifactId></exclusion></exclusions></dependency>')


main(sys.argv[1:])
